/*
 * Forwards login and logout events to every observer in SessionLifecycleRegistry.observers.
 * invokeEvent ignores the event name and picks the direction only from the bundle's "login" flag.
 * It logs the observer count, then calls onLogin or onLogout on each observer in the order the
 * collection iterates.
 */
package com.calverex.smart.earphone.enhance

import android.content.Context
import android.os.Bundle

import com.calverex.smart.android.common.utils.L

import unnamed.AbsRouteApp
import unnamed.SessionLifecycleRegistry
import unnamed.StringConcat

class UserSessionModuleApp : AbsRouteApp() {

    override fun invokeEvent(eventName: String?, bundle: Bundle?) {
        // A null bundle or a missing key gives false, so such events are dispatched as a logout.
        val isLogin = bundle?.getBoolean("login") ?: false
        val observerList = SessionLifecycleRegistry.observers

        if (isLogin) {
            L.i(
                "AIBUDS_RECORD_SessionLifecycleRegistry",
                "dispatchLogin: notifying ${observerList.size} observers"
            )
            // Each call is wrapped in runCatching, so an observer that throws is logged with its
            // class name and message, and the remaining observers are still notified.
            observerList.forEach { observer ->
                runCatching {
                    observer.onLogin()
                }.onFailure { error ->
                    L.e(
                        "AIBUDS_RECORD_SessionLifecycleRegistry",
                        StringConcat.concat(
                            "dispatchLogin error in ",
                            observer.javaClass.simpleName,
                            ": ",
                            error.message
                        ),
                        error
                    )
                }
            }
        } else {
            L.i(
                "AIBUDS_RECORD_SessionLifecycleRegistry",
                "dispatchLogout: notifying ${observerList.size} observers"
            )
            // This branch isolates errors the same way as the login branch: one failing onLogout
            // does not stop the rest.
            observerList.forEach { observer ->
                runCatching {
                    observer.onLogout()
                }.onFailure { error ->
                    L.e(
                        "AIBUDS_RECORD_SessionLifecycleRegistry",
                        StringConcat.concat(
                            "dispatchLogout error in ",
                            observer.javaClass.simpleName,
                            ": ",
                            error.message
                        ),
                        error
                    )
                }
            }
        }
    }

    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
    }
}
