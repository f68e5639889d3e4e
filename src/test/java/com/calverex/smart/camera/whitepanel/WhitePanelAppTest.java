/*
 * Checks that the camera_panel route opens the panel activity, both from the application and from
 * an activity, and that other targets start nothing.
 */
package com.calverex.smart.camera.whitepanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.camera.whitepanel.activity.ThingCameraPanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.RouteNavigator;

/** camera_panel opens the camera panel screen. */
@RunWith(RobolectricTestRunner.class)
public class WhitePanelAppTest {
    @Test
    public void cameraPanelTargetOpensThePanelWithTheBundle() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("devId", "d1");
        // From the application context, the route starts the panel in a new task and copies the
        // bundle's devId extra into the intent. The call returns true.
        assertTrue(RouteNavigator.route(app, "camera_panel", bundle, 5));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ThingCameraPanelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("d1", started.getStringExtra("devId"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Activity activity = Robolectric.buildActivity(ThingCameraPanelActivity.class).setup().get();
        // From an activity with a null bundle, the route starts the panel for a result under
        // request code 5.
        assertTrue(RouteNavigator.route(activity, "camera_panel", null, 5));
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, forResult.requestCode);
        assertEquals(ThingCameraPanelActivity.class.getName(), forResult.intent.getComponent().getClassName());
    }

    @Test
    public void otherTargetsOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the exact target matches. A longer name and a null target both leave nothing
        // started, and RouteNavigator returns false for an unknown target.
        new WhitePanelApp().route(app, "camera_panel_x", new Bundle(), 5);
        new WhitePanelApp().route(app, null, null, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(RouteNavigator.route(app, "camera", null, 0));
    }
}
