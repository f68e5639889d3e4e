/*
 * Converts dp to pixels with the display density of a context.
 */
package unnamed;

import android.content.Context;

public class DpConverter {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
