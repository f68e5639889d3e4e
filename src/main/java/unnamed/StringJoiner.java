/*
 * Joins four strings.
 */
package unnamed;

public class StringJoiner {
    public static String concat(String a, String b, String c, String d) {
        // Joined in argument order; a null part appears as "null".
        return a + b + c + d;
    }
}
