/*
 * Logs a formatted prefix followed by a message.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class DebugLogger {
    public static void log(String msg, String tag, String prefix) {
        L.d(tag, prefix + msg);
    }
}
