/*
 * Logs a value after a prefix at info level.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class ValueLogHelper {
    public static void logValue(String prefix, String value, String tag) {
        L.i(tag, prefix + value);
    }
}
