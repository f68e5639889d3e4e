/*
 * Logs a labelled flag.
 */
package unnamed;

import com.calverex.smart.android.common.utils.L;

public class SceneLogger {
    public static void log(String label, String tag, boolean value) {
        // Label and value are joined with no separator, so "shown" and true log "showntrue".
        L.i(tag, label + value);
    }
}
