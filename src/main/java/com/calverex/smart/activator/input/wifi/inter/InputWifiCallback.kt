/*
 * Reports the Wi-Fi choice; ssid and password may be null.
 */
package com.calverex.smart.activator.input.wifi.inter

import unnamed.WifiInputResult

interface InputWifiCallback {
    fun onWifiSelected(type: WifiInputResult, ssid: String?, password: String?)
}
