/*
 * Stand-in for the earbud background recorder (device host, can't run here): it records nothing and
 * counts how often it was started.
 */
package com.calverex.smart.earphone.enhance.record

object RecordBackgroundService {
    var starts = 0
        private set

    fun start() {
        starts++
    }
}
