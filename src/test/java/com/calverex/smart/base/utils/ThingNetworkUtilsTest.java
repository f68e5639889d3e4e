/*
 * Checks ThingNetworkUtils against Robolectric's shadow ConnectivityManager. In the default shadow
 * state both checks report connected; removing the active network info, and then all networks,
 * turns each check false.
 */
package com.calverex.smart.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Network checks over the system ConnectivityManager. */
@RunWith(RobolectricTestRunner.class)
public class ThingNetworkUtilsTest {
    private final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void connectedByDefault() {
        assertTrue(ThingNetworkUtils.isNetworkAvailable());
        assertTrue(ThingNetworkUtils.isActiveNetworkConnected());
    }

    @Test
    public void noActiveNetworkAndNoNetworks() {
        // A null active network info makes isActiveNetworkConnected false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(ThingNetworkUtils.isActiveNetworkConnected());
        // Once all networks are cleared, isNetworkAvailable is false as well.
        shadowOf(cm).clearAllNetworks();
        assertFalse(ThingNetworkUtils.isNetworkAvailable());
    }
}
