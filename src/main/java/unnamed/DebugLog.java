/*
 * Debug log facade over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    public static void log(String msg, String tag, boolean value) {
        Log.d(tag, msg + value);
    }
}
