/*
 * Stand-in for the earbud's background recorder (the wearable device can't be had here): one per
 * connected device, it only records whether it was started.
 */
package com.calverex.smart.earphone.enhance.record

import java.util.concurrent.ConcurrentHashMap

class RecordBackgroundService {
    var started = false
        private set

    fun start() {
        started = true
    }

    companion object {
        private val connected = ConcurrentHashMap<String, RecordBackgroundService>()

        fun connect(devId: String): RecordBackgroundService = connected.getOrPut(devId) { RecordBackgroundService() }

        fun of(devId: String): RecordBackgroundService? = connected[devId]
    }
}
