/*
 * View callback that receives a mutable list of WifiValueBean entries to display.
 */
package com.calverex.smart.camera.wifiswitch.view

import com.calverex.smart.camera.wifiswitch.bean.WifiValueBean

interface IWifiSwitchView {

    fun showWifiList(mWifiList: MutableList<WifiValueBean>)
}
