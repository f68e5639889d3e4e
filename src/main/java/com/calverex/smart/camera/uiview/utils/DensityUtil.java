/*
 * dp to pixels on the app's screen.
 */
package com.calverex.smart.camera.uiview.utils;

import unnamed.AppContextHolder;

public class DensityUtil {
    public static int dip2px(float dp) {
        return Math.round(dp * AppContextHolder.getAppContext().getResources().getDisplayMetrics().density);
    }
}
