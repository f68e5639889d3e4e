/*
 * Holds the application that the start pipeline hands on (ThingP2PHistoryPipeLine).
 */
package unnamed

import android.app.Application

object AppHolder {
    @JvmStatic
    var app: Application? = null
}
