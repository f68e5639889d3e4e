/*
 * Appends four parts to a log message.
 */
package unnamed;

public class StringBuilderAppender {
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
