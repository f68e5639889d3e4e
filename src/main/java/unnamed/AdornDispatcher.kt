/*
 * Keeps the current adorn state. A pushed message replaces it and moves queryToken on, so a query
 * answer whose request started before that push (an older token) is dropped as stale.
 */
package unnamed

import android.content.Context
import com.calverex.smart.desktop.adorn.mqtt.AdornMessage

object AdornDispatcher {
    @Volatile
    var queryToken: Long = 0L

    @Volatile
    var current: AdornMessage? = null

    @Synchronized
    fun submitAdorn(context: Context, message: AdornMessage, isQuery: Boolean, token: Long?) {
        if (isQuery && token != queryToken) {
            return
        }
        if (!isQuery) {
            queryToken++
        }
        current = message
    }
}
