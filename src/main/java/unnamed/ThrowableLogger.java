/*
 * Logs a caught throwable with its message at error level.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class ThrowableLogger {
    public static void log(String tag, StringBuilder message, Throwable e) {
        L.e(tag, message.append(e.getMessage()).toString(), e);
    }
}
