/*
 * Whether the system draws the app edge to edge: on Android 15 and later for apps that target it.
 */
package unnamed

import android.app.Application
import android.os.Build

object EdgeToEdgeHelper {
    @JvmStatic
    fun isEnabled(app: Application): Boolean =
        Build.VERSION.SDK_INT >= 35 && app.applicationInfo.targetSdkVersion >= 35
}
