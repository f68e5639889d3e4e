/*
 * Checks the Kotlin extension that colours an activity's status bar, using a plain activity built
 * by Robolectric and reading the result back from its window.
 */
package com.calverex.smart.common.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An Activity's status bar colour. */
@RunWith(RobolectricTestRunner.class)
public class BarKtxTest {
    @Test
    public void setsTheStatusBarColourAndDrawsItsBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BarKtxKt.setStatusBarColor(activity, Color.RED);
        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());
        // Besides setting the colour, the extension must leave the window flag for drawing system
        // bar backgrounds set on the window's attributes.
        assertNotEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
