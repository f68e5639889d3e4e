/*
 * Boots the app through Robolectric, which creates the Application named in the manifest. It then
 * resolves the package's single launcher Activity and runs it through setup().
 */
package com.calverex.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppContextHolder;

/** The start: boots the Application from the manifest and launches the launcher Activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void bootsTheApplicationAndLaunchesTheLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(SmartApplication.class, app.getClass());
        // AppContextHolder must already hold this same instance once startup finishes.
        assertSame(app, AppContextHolder.getApplication());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        assertNotNull(activity.getWindow().getDecorView());
        // The base context must be exactly ContextWrapper, not a subclass, so the activity is
        // attached with a wrapped context.
        assertEquals(ContextWrapper.class, activity.getBaseContext().getClass());
    }
}
