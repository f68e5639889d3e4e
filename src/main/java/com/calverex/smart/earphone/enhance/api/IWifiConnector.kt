/*
 * Contract for joining and leaving a Wi-Fi network by SSID and password. The outcome of a
 * connection attempt is reported through WifiConnectCallback.
 */
package com.calverex.smart.earphone.enhance.api

import android.content.Context
import android.content.Intent
import com.calverex.smart.earphone.enhance.note.transfer.ap.WifiConnectCallback

interface IWifiConnector {

    fun getConnectDelay(): Long

    fun connectWifi(context: Context, ssid: String, pwd: String, containers: String?, callback: WifiConnectCallback)

    fun disconnectWifi(context: Context)

    /**
     * Takes Activity results, so the host screen must forward them to the connector.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
