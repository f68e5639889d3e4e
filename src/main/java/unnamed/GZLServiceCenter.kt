/* Mini-app service center: the device service the container asks about the screen. */
package unnamed

import android.content.Context

class GZLServiceCenter {
    open class DeviceService {
        open fun isPad(context: Context): Boolean = PadDetector.isPad(context)
    }

    var deviceService: DeviceService = DeviceService()

    companion object {
        @JvmStatic
        val instance = GZLServiceCenter()
    }
}
