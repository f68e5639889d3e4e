/*
 * Log facade over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
