/*
 * The observers that are told when the user logs in or out.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

object SessionLifecycleRegistry {
    val observers: MutableCollection<Observer> = CopyOnWriteArrayList()

    interface Observer {
        fun onLogin()

        fun onLogout()
    }
}
