/*
 * Logs a caught exception with its message at error level.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class ErrorLogger {
    public static void log(Exception e, StringBuilder message, String tag) {
        L.e(tag, message.append(e.getMessage()).toString(), e);
    }

    public static void log(String tag, StringBuilder message, Throwable e) {
        L.e(tag, message.append(e.getMessage()).toString(), e);
    }
}
