/*
 * View callbacks that display a WifiValueBean and hide the loading state.
 */
package com.calverex.smart.camera.wifiswitch.view

import com.calverex.smart.camera.wifiswitch.bean.WifiValueBean

interface IDeviceMessageView {

    fun hideLoading()

    fun showWifiInfo(wifiValue: WifiValueBean)
}
