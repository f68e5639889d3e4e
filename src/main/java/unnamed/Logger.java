/*
 * Log facade over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class Logger {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
