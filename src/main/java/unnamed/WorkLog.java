/*
 * The background work's log facade over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class WorkLog {
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
