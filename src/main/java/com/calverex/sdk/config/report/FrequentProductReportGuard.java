/*
 * Rate-limits reports, either per device or per user and product pair. checkReport rejects bad
 * product ids, builds a key, and accepts a report only if no earlier accepted report with that key
 * is still inside its window. Accepted times go into one shared concurrent map. Callers racing on
 * the same key are settled by compare-and-set, so within a window only one of them is accepted.
 */
package com.calverex.sdk.config.report;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringConcatHelper;

public final class FrequentProductReportGuard {

    public enum Decision { ACCEPTED, INVALID_PRODUCT_ID, DUPLICATE }

    public static final long DEVICE_WINDOW_MS = 30_000L;
    public static final int MAX_PRODUCT_ID_LENGTH = 64;
    public static final long PRODUCT_WINDOW_MS = 3_000L;

    /**
     * Last accepted time per key, shared by all threads; once it holds over 100 entries it is
     * pruned on each accepted report.
     */
    public final Map<String, Long> lastReportTimes = new ConcurrentHashMap<>();

    public Decision checkReport(String devId, String productId, String uid, long nowMillis) {
        if (TextUtils.isEmpty(productId) || productId.length() > MAX_PRODUCT_ID_LENGTH) {
            return Decision.INVALID_PRODUCT_ID;
        }

        boolean hasDeviceId = !TextUtils.isEmpty(devId);
        // For example, devId "abc" gives key "dev:abc" with a 30 s window, while an empty devId
        // with uid "u1" and product "p1" gives "pid:u1:p1" with a 3 s window.
        String key = hasDeviceId
                ? StringConcatHelper.concatString("dev:", devId)
                : "pid:" + uid + ":" + productId;
        long windowMs = hasDeviceId ? DEVICE_WINDOW_MS : PRODUCT_WINDOW_MS;

        // Retry until the timestamp is stored atomically or a recent report is found
        while (true) {
            Long lastTime = lastReportTimes.get(key);
            // Example: last report at 10_000 ms with a device key; now 35_000 gives 25_000 <
            // 30_000, so DUPLICATE, while now 40_000 goes on to record.
            if (lastTime != null && nowMillis - lastTime < windowMs) {
                return Decision.DUPLICATE;
            }

            // Fails when another thread inserted or changed the entry after the get; the loop then
            // re-reads, so that thread's newer time is seen and usually yields DUPLICATE.
            boolean updated = lastTime == null
                    ? lastReportTimes.putIfAbsent(key, nowMillis) == null
                    : lastReportTimes.replace(key, lastTime, nowMillis);
            if (!updated) {
                continue;
            }

            // Pruning uses the longer device window for every entry, so no entry is removed while
            // it could still cause a DUPLICATE.
            if (lastReportTimes.size() > 100) {
                lastReportTimes.entrySet().removeIf(entry -> nowMillis - entry.getValue() >= DEVICE_WINDOW_MS);
            }
            return Decision.ACCEPTED;
        }
    }

}
