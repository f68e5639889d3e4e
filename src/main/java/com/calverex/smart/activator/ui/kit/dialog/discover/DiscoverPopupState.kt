/*
 * Discovery popup states: idle, hidden, one device with its remaining seconds, or several devices
 * given as a list of ids.
 */
package com.calverex.smart.activator.ui.kit.dialog.discover

/**
 * 发现弹窗的展示状态。
 */
sealed interface DiscoverPopupState {

    object Idle : DiscoverPopupState

    /**
     * 展示单个设备弹窗，带剩余秒数。
     */
    data class Single(val targetId: String, val secondsLeft: Int) : DiscoverPopupState

    /**
     * 展示多个设备弹窗。
     */
    data class Multiple(val targetIds: List<String>) : DiscoverPopupState

    object Hidden : DiscoverPopupState
}
