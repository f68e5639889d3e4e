/*
 * Checks that logout empties the booth's static request-parameter map in two ways. It first runs
 * the application-wide logout, which finishes off the test thread and so has to be polled. It then
 * runs the logout pipeline directly. Each half puts an entry in first, so an empty map shows that
 * something was removed, not that nothing was ever stored.
 */
package com.calverex.smart.marketing.booth.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.smart.SmartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import unnamed.MarketingBoothHolder;

/** Logout clears the booth's extra request parameters on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class MarketingBoothLogoutPipelineTest {
    @Test
    public void logoutClearsTheBoothParameters() throws Exception {
        MarketingBoothHolder.expandRequestParams.put("region", "eu");
        SmartApplication.logout();
        // Polls at most 50 times. Each pass idles the main looper by 100 ms of virtual time and
        // sleeps 20 ms of real time, so work handed to the main queue from another thread can
        // arrive and run. The loop stops as soon as the map is empty, and the worst case is about
        // one second of real waiting.
        for (int i = 0; i < 50 && !MarketingBoothHolder.expandRequestParams.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(MarketingBoothHolder.expandRequestParams.isEmpty());
        // on the main thread the task runs at once
        MarketingBoothHolder.expandRequestParams.put("region", "eu");
        // No looper idling comes between this call and the assertion, so the check depends on run
        // having cleared the map before it returns.
        new MarketingBoothLogoutPipeline().run();
        assertTrue(MarketingBoothHolder.expandRequestParams.isEmpty());
    }
}
