/* Mini-app service center: the device service the container asks about the screen. */
package unnamed

import android.content.Context

class GZLServiceCenter {
    class DeviceService {
        fun isPad(context: Context): Boolean = PadDetector.isPad(context)
    }

    val deviceService = DeviceService()

    companion object {
        @JvmStatic
        val instance = GZLServiceCenter()
    }
}
