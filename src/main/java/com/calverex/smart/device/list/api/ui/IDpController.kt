/*
 * Drives the data-point controls of one device item. It refreshes the item, applies a client UI
 * bean, and handles switch clicks, opens and closes.
 */
package com.calverex.smart.device.list.api.ui

import com.calverex.smart.device.list.api.bean.ClientDpUiBean
import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean

interface IDpController {

    fun refreshDpItem(homeItemUIBean: HomeItemUIBean)

    fun updateDpUi(homeItemUIBean: HomeItemUIBean, clientDpUiBean: ClientDpUiBean)

    fun onSwitchClick(homeItemUIBean: HomeItemUIBean)

    fun onSwitchOpen(homeItemUIBean: HomeItemUIBean)

    fun onSwitchClose(homeItemUIBean: HomeItemUIBean)

}
