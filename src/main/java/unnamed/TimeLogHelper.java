/*
 * Logs a time in milliseconds after a prefix at info level.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class TimeLogHelper {
    public static void logTime(long time, String prefix, String tag) {
        L.i(tag, prefix + time);
    }
}
