/*
 * Click binding that drops a second click on the same view within 500 ms.
 */
package com.calverex.smart.camera.utils;

import android.os.SystemClock;
import android.view.View;

public class RXClickUtils {
    private static final long WINDOW_MS = 500;

    public static void bindClick(View view, View.OnClickListener listener) {
        long[] last = {-WINDOW_MS};
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (now - last[0] >= WINDOW_MS) {
                last[0] = now;
                listener.onClick(v);
            }
        });
    }
}
