/*
 * Ends a log message with two parts.
 */
package unnamed;

public class ParamStringBuilder {
    public static String build(String a, String b, StringBuilder sb) {
        return sb.append(a).append(b).toString();
    }
}
