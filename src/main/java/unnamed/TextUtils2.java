/*
 * Text joining.
 */
package unnamed;

public class TextUtils2 {
    public static StringBuilder concat(String first, String second) {
        // Returns a builder so callers can keep appending; a null first throws a
        // NullPointerException.
        return new StringBuilder(first).append(second);
    }
}
