/*
 * Logs four message parts at info level.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class PartsLogHelper {
    public static void logParts(String a, String b, String c, String d, String tag) {
        L.i(tag, a + b + c + d);
    }
}
