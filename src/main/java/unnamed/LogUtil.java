/*
 * A log facade over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        // String.valueOf makes a null msg log as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        // debug takes the same path as d.
        d(tag, msg);
    }
}
