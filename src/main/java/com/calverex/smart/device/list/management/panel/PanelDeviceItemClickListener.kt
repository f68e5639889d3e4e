/*
 * Told when a device of the grid is tapped; answers whether it is selected now.
 */
package com.calverex.smart.device.list.management.panel

import com.calverex.smart.home.adv.api.bean.PanelDeviceItemUIBean

interface PanelDeviceItemClickListener {
    fun toggleSelect(data: PanelDeviceItemUIBean): Boolean
}
