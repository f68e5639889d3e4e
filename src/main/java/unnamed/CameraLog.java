/*
 * The camera modules' log facade over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class CameraLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
