/*
 * The popup state for the devices found: none is Idle, one counts down before it is added, more
 * are listed.
 */
package com.calverex.smart.activator.ui.kit.dialog.discover

object DiscoverPopupStateFactory {
    const val COUNTDOWN_SECONDS = 5

    fun fromTargetIds(ids: List<String>): DiscoverPopupState = when (ids.size) {
        0 -> DiscoverPopupState.Idle
        1 -> DiscoverPopupState.Single(ids[0], COUNTDOWN_SECONDS)
        else -> DiscoverPopupState.Multiple(ids)
    }
}
