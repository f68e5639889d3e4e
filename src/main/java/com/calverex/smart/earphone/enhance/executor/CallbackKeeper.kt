/*
 * Keeps the callback of a pending device command by device id and command key until its outcome is
 * known.
 */
package com.calverex.smart.earphone.enhance.executor

object CallbackKeeper {
    interface Callback {
        fun onSuccess()
    }

    private val callbacks = HashMap<String, Callback>()

    @Synchronized
    fun keep(devId: String, key: String, callback: Callback) {
        callbacks["$devId/$key"] = callback
    }

    @Synchronized
    fun getCallback(devId: String, key: String): Callback? = callbacks["$devId/$key"]
}
