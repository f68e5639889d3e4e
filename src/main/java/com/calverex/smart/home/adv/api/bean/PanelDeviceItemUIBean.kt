/*
 * A device of a panel as the panel device grid shows it, and whether it is selected.
 */
package com.calverex.smart.home.adv.api.bean

class PanelDeviceItemUIBean(
    var panelDeviceId: String = "",
    var name: String? = null,
    var roomId: Long = 0,
    var select: Boolean = false,
)
