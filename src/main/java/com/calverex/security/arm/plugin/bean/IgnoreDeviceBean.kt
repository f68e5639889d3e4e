/*
 * A device left out of arming: its icon url and name.
 */
package com.calverex.security.arm.plugin.bean

data class IgnoreDeviceBean(var iconUrl: String? = null, var deviceName: String? = null)
