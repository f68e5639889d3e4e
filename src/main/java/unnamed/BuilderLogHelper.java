/*
 * Appends a last part to a log message and logs it at info level.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class BuilderLogHelper {
    public static void logBuilder(String last, String tag, StringBuilder builder) {
        L.i(tag, builder.append(last).toString());
    }
}
