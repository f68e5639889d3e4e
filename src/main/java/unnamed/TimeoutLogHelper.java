/*
 * Appends an id and a labelled timeout to a log message.
 */
package unnamed;

public class TimeoutLogHelper {
    public static void append(long timeoutMs, String id, String label, StringBuilder sb) {
        sb.append(id).append(label).append(timeoutMs);
    }
}
