/*
 * Converts the theme's dp sizes to pixels.
 */
package com.calverex.smart;

import android.content.Context;

public class ThingThemeUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
