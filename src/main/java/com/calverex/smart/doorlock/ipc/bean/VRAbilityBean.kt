/*
 * Immutable holder of a door lock's VR abilities; its defaults describe a lock with no VR support.
 */
package com.calverex.smart.doorlock.ipc.bean

data class VRAbilityBean(
    val lockVR: Boolean = false,                     // 是否支持 VR
    val modes: List<String> = emptyList(),      // 支持的模式列表
    val photoCoverFormat: String? = null,       // 抓拍覆盖格式
    val defaultMode: String? = null             // 默认 VR 模式
)
