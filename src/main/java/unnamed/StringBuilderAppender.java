/*
 * Appends four parts to a log message.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class StringBuilderAppender {
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        // Appends to the caller's own builder in argument order; a null part appends "null".
        builder.append(a).append(b).append(c).append(d);
    }

    public static void appendAndLog(String value, String tag, StringBuilder message) {
        // Also changes message itself, so it still ends with value after the call.
        L.i(tag, message.append(value).toString());
    }
}
