/*
 * Drives a fresh FrequentProductReportGuard through checkReport, passing the current time in
 * milliseconds as the last argument, and reads its lastReportTimes map directly. Reports with a
 * device id get a 30 000 ms window per device. With an empty or null device id the window is 3 000
 * ms, keyed by user and product. An empty product id or one over 64 characters is rejected.
 */
package com.calverex.sdk.config.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calverex.sdk.config.report.FrequentProductReportGuard.Decision;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frequent-product reports are rate-limited per device or per user and product. */
@RunWith(RobolectricTestRunner.class)
public class FrequentProductReportGuardTest {
    private final FrequentProductReportGuard guard = new FrequentProductReportGuard();

    @Test
    public void deviceReportsAreLimitedToOneIn30Seconds() {
        assertEquals(Decision.ACCEPTED, guard.checkReport("abc", "p1", "u1", 10_000));
        // This report comes only 25 000 ms after the accepted one at 10 000. At 40 000 the gap is
        // exactly 30 000 and is accepted, so a gap equal to the window counts as outside it.
        assertEquals(Decision.DUPLICATE, guard.checkReport("abc", "p1", "u1", 35_000));
        assertEquals(Decision.ACCEPTED, guard.checkReport("abc", "p1", "u1", 40_000));
        assertEquals(Decision.ACCEPTED, guard.checkReport("xyz", "p1", "u1", 40_000));
    }

    @Test
    public void rejectsBadProductIdsAndUsesTheShortWindowWithoutDevice() {
        assertEquals(Decision.INVALID_PRODUCT_ID, guard.checkReport("abc", "", "u1", 0));
        assertEquals(Decision.INVALID_PRODUCT_ID, guard.checkReport("abc", new String(new char[65]).replace('\0', 'p'), "u1", 0));
        assertEquals(Decision.ACCEPTED, guard.checkReport("abc", new String(new char[64]).replace('\0', 'p'), "u1", 0));
        assertEquals(Decision.ACCEPTED, guard.checkReport("", "p1", "u1", 1_000));
        // The empty id above and this null id share one key, so a report 2 999 ms later is a
        // duplicate. At 4 000 it is accepted again, and user u2 has a key of its own.
        assertEquals(Decision.DUPLICATE, guard.checkReport(null, "p1", "u1", 3_999));
        assertEquals(Decision.ACCEPTED, guard.checkReport(null, "p1", "u2", 3_999));
        assertEquals(Decision.ACCEPTED, guard.checkReport(null, "p1", "u1", 4_000));
        assertTrue(guard.lastReportTimes.containsKey("pid:u1:p1"));
    }

    @Test
    public void prunesOldEntriesPastOneHundredKeys() {
        for (int i = 0; i < 101; i++) {
            guard.checkReport("d" + i, "p", "u", 0);
        }
        assertEquals(101, guard.lastReportTimes.size());
        // More than 100 keys are stored, but the entries from time 0 are only 29 999 ms old, so
        // none is dropped. At 30 000 each of them goes, leaving only late and later.
        guard.checkReport("late", "p", "u", 29_999);
        assertEquals(102, guard.lastReportTimes.size());
        guard.checkReport("later", "p", "u", 30_000);
        assertEquals(2, guard.lastReportTimes.size());
        assertFalse(guard.lastReportTimes.containsKey("dev:d0"));
    }
}
