/*
 * Reports whether an object is a ForegroundServiceStartNotAllowedException; a null argument yields
 * false.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundServiceExceptionCheck {
    public static boolean isInstance(Object obj) {
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }
}
