/*
 * Click listener that lets one click through per interval and drops the repeats in between.
 */
package com.calverex.smart.camera.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * setOnRxClickListener wraps the callback in a listener that compares SystemClock.uptimeMillis
 * with the last accepted click. bindClick routes an ordinary OnClickListener through the same
 * path.
 */
public class RXClickUtils {
    public static final long INTERVAL_MS = 500;

    public interface IRxCallback {
        void rxOnClick(View v);
    }

    public static void setOnRxClickListener(View view, final IRxCallback callback) {
        view.setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own last. It starts at -INTERVAL_MS so the first click
            // always passes, even at uptime 100: 100 minus -500 is 600, which is at least 500.
            private long last = -INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (now - last >= INTERVAL_MS) {
                    last = now;
                    callback.rxOnClick(v);
                }
            }
        });
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnRxClickListener(view, listener::onClick);
    }
}
