/*
 * Joins two strings.
 */
package unnamed;

public class StringConcatHelper {
    public static String concatString(String a, String b) {
        // A null argument becomes "null": null and "x" give "nullx".
        return a + b;
    }
}
