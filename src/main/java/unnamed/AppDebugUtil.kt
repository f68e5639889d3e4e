/* Tells whether the running app is a debuggable build. */
package unnamed

import android.content.pm.ApplicationInfo

object AppDebugUtil {
    @JvmStatic
    fun isDebuggable(): Boolean =
        (AppContextHolder.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
