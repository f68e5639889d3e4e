/*
 * Returns the message of the given ForegroundServiceStartNotAllowedException, which may itself be
 * null; a null exception throws NullPointerException.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundServiceExceptionHelper {
    public static String getMessage(ForegroundServiceStartNotAllowedException foregroundServiceStartNotAllowedException) {
        return foregroundServiceStartNotAllowedException.getMessage();
    }
}
