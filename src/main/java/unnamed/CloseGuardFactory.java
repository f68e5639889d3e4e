/*
 * Returns a new CloseGuard on each call, with no further setup.
 */
package unnamed;

import android.util.CloseGuard;

public final class CloseGuardFactory {
    public static CloseGuard create() {
        return new CloseGuard();
    }
}
