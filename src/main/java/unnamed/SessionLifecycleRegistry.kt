/*
 * The observers of the user session, told of each login and logout.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

object SessionLifecycleRegistry {
    interface Observer {
        fun onLogin()

        fun onLogout()
    }

    val observers: MutableList<Observer> = CopyOnWriteArrayList()
}
