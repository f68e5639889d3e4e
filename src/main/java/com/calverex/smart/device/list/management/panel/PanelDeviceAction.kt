/*
 * What the panel device screen asks its view model to do.
 */
package com.calverex.smart.device.list.management.panel

import com.calverex.smart.home.adv.api.bean.PanelDeviceItemUIBean

sealed class PanelDeviceAction {
    /** Save the devices of panel group groupId in this order. */
    class UpdateOrder(val groupId: Long, val items: List<PanelDeviceItemUIBean>) : PanelDeviceAction()
}
