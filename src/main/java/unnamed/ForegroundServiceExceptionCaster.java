/*
 * Casts an object to ForegroundServiceStartNotAllowedException; other types throw
 * ClassCastException, while null passes through.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundServiceExceptionCaster {
    public static ForegroundServiceStartNotAllowedException cast(Object obj) {
        return (ForegroundServiceStartNotAllowedException) obj;
    }
}
