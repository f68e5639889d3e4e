/*
 * Checks ScreenStateHelper under Robolectric. Keeping an activity's screen awake sets
 * FLAG_KEEP_SCREEN_ON on its window and reports completion, and a null activity reports an error.
 * Both tests record the Completion callbacks into one shared list, so the assertions compare the
 * exact outcomes in order. The helper's savedKeepScreenOn field holds the window state from before
 * the change. A later capture leaves that value as first recorded, and the null path clears it.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.calverex.smart.camera.whitepanel.activity.ThingCameraPanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Keeping the screen awake during pairing. */
@RunWith(RobolectricTestRunner.class)
public class ScreenStateHelperTest {
    /**
     * Shared by both callback methods: a success adds "done" and a failure adds its message, so
     * one list shows the kind and order of outcomes.
     */
    private final List<String> results = new ArrayList<>();
    private final ScreenStateHelper.Completion completion = new ScreenStateHelper.Completion() {
        @Override
        public void onComplete() {
            results.add("done");
        }

        @Override
        public void onError(String msg) {
            results.add(msg);
        }
    };

    @Test
    public void keepsTheScreenOnAndRemembersTheWindowsFirstState() {
        Activity activity = Robolectric.buildActivity(ThingCameraPanelActivity.class).setup().get();
        Window window = activity.getWindow();
        ScreenStateHelper helper = new ScreenStateHelper();
        helper.keepScreenAwake(activity, completion);
        assertEquals(List.of("done"), results);
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(helper.savedKeepScreenOn);

        // The window now has the keep-on flag, so a capture that overwrote the saved state would
        // make it true; the assertion below shows it stays false.
        helper.captureWindowState(window);
        assertFalse("the first state is kept", helper.savedKeepScreenOn);
    }

    @Test
    public void noActivityIsAnError() {
        ScreenStateHelper helper = new ScreenStateHelper();
        // Preset to true so the null check below proves that the error path resets the saved state
        // rather than leaving it untouched.
        helper.savedKeepScreenOn = true;
        helper.keepScreenAwake(null, completion);
        assertEquals(List.of("activity is null"), results);
        assertNull(helper.savedKeepScreenOn);
    }
}
