/*
 * A page's stay on screen: start() opens it, stop() closes it; nothing here reads its length.
 * paused marks a page sent to the background.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

class StayTracker {
    var paused: Boolean = false

    fun start() {
        paused = false
    }

    fun stop() {
    }
}

/** The trackers of a page's nested content. */
class ChildTrackers {
    val stayTracker = StayTracker()
}
