/*
 * Joins three parts into a message.
 */
package unnamed;

public class BracketHelper {
    public static StringBuilder concat(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
