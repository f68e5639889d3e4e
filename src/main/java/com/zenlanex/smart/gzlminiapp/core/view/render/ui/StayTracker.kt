/*
 * Measures how long a page stays shown: start() opens a stay, stop() closes it and adds it to
 * totalMillis. paused marks a page sent to the background.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.os.SystemClock

class StayTracker {
    var paused: Boolean = false
    var totalMillis: Long = 0L
    private var startedAt: Long = -1L

    fun start() {
        paused = false
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt >= 0) totalMillis += SystemClock.elapsedRealtime() - startedAt
        startedAt = -1L
    }
}

/** The trackers of a page's nested content. */
class ChildTrackers {
    val stayTracker = StayTracker()
}
