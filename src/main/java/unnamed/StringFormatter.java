/*
 * Small string helpers.
 */
package unnamed;

public class StringFormatter {
    public static String concat(int value, String prefix) {
        // The prefix comes first despite the parameter order: 7 and "id=" give "id=7".
        return prefix + value;
    }
}
