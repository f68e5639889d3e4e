/*
 * Starts a log message from five parts.
 */
package unnamed;

public class StringBuilderStarter {
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
