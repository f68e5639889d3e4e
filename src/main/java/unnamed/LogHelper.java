/*
 * Log lines built from a prefix and a value.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class LogHelper {
    public static void logBoolean(String prefix, String tag, boolean value) {
        L.i(tag, prefix + value);
    }
}
