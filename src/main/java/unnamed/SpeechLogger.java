/*
 * Log facade of the speech modules over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class SpeechLogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
