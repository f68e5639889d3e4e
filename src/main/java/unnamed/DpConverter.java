/*
 * Converts dp to pixels with the display density of a context.
 */
package unnamed;

import android.content.Context;

import com.calverex.smart.ThingThemeUtil;

public class DpConverter {
    public static int dpToPx(Context context, int dp) {
        return ThingThemeUtil.dp2px(context, dp);
    }
}
