/*
 * The listeners that want to hear of tab switches.
 */
package unnamed

import com.calverex.smart.personal.center.plug.api.listener.ITabChangeListener
import java.util.concurrent.CopyOnWriteArraySet

object TabChangeRegistry {
    private val listeners = CopyOnWriteArraySet<ITabChangeListener>()

    fun register(listener: ITabChangeListener) {
        listeners.add(listener)
    }

    fun unregister(listener: ITabChangeListener) {
        listeners.remove(listener)
    }
}
