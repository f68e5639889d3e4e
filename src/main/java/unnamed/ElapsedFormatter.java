/*
 * Starts a log message with a labelled value.
 */
package unnamed;

public class ElapsedFormatter {
    public static StringBuilder format(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
