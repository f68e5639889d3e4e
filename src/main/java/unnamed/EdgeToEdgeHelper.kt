/*
 * Whether the system draws the app edge to edge: on Android 15 and later for apps that target it.
 */
package unnamed

import android.app.Application
import android.os.Build

object EdgeToEdgeHelper {
    @JvmStatic
    fun isEnabled(app: Application): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && app.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM
}
