/*
 * Keeps the callback of each device's pending command until the device's state tells its outcome.
 */
package com.calverex.smart.earphone.enhance.executor

import java.util.concurrent.ConcurrentHashMap

object CallbackKeeper {
    private val callbacks = ConcurrentHashMap<String, Callback>()

    interface Callback {
        fun onSuccess()
    }

    @JvmStatic
    fun putCallback(devId: String, key: String, callback: Callback) {
        callbacks["$devId/$key"] = callback
    }

    /** Hands the callback over once: it is removed. */
    @JvmStatic
    fun getCallback(devId: String, key: String): Callback? = callbacks.remove("$devId/$key")
}
