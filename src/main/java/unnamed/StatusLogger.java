/*
 * Logs a labelled status.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class StatusLogger {
    public static void log(int status, String label, String tag) {
        // The status follows the label with no separator: "state=" and 3 log "state=3".
        L.i(tag, label + status);
    }
}
