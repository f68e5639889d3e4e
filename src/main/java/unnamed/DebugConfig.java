/*
 * Debug features are on in a debuggable build.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

public class DebugConfig {
    public static boolean isEnabled() {
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
