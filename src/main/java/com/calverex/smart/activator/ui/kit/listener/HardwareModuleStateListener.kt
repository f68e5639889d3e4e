/*
 * Callback that receives each new hardware module state.
 */
package com.calverex.smart.activator.ui.kit.listener

import unnamed.HardwareModuleState

/**
 * 硬件模块状态监听。
 */
internal fun interface HardwareModuleStateListener {

    fun onStateChanged(state: HardwareModuleState)
}
