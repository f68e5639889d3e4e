/*
 * Log facade over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class ALog {
    public static void error(String msg) {
        Log.e("ALog", String.valueOf(msg));
    }
}
