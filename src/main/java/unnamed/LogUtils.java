/*
 * Logs a labelled number.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class LogUtils {
    public static void logInt(int value, String tag, StringBuilder message) {
        // The value is appended to the caller's builder, so message keeps it after the call.
        L.i(tag, message.append(value).toString());
    }
}
