/*
 * Device search contract with one entry point per search kind: lightning by device ids, Bluetooth
 * by scan types, gateway sub-devices by gateway id, and EZ over a Wi-Fi ssid, optional bssid and
 * password, plus a generic ScanRequest form. Each start call reports through a
 * ThingActivatorScanCallback and returns a nullable ThingActivatorScanKey. That key is the handle
 * passed back to stopScan or stopPartScan to end the search.
 */
package com.calverex.smart.activator.core.kit.inter

import android.content.Context
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback
import com.calverex.smart.android.ble.api.ScanType
import unnamed.ScanRequest
import unnamed.ScanStopCallback

interface IThingActivatorScanDevice {
    /**
     * @param timeout 超时时间
     */
    fun startLightningDeviceSearch(
        deviceIds: List<String>?,
        timeout: Long,
        callback: ThingActivatorScanCallback
    ): ThingActivatorScanKey?

    /**
     * @param timeout 超时时间
     */
    fun startBlueToothDeviceSearch(
        timeout: Long,
        listTypes: List<ScanType>,
        callback: ThingActivatorScanCallback
    ): ThingActivatorScanKey?

    /**
     * @param timeout 超时时间
     */
    fun startGatewaySubDeviceSearch(
        gwId: String,
        timeout: Long,
        callback: ThingActivatorScanCallback
    ): ThingActivatorScanKey?

    /**
     * @param timeout 超时时间
     */
    fun startEzDeviceSearch(
        context: Context,
        ssid: String,
        bssid: String?,
        password: String,
        timeout: Long,
        callback: ThingActivatorScanCallback
    ): ThingActivatorScanKey?

    fun startScan(scanRequest: ScanRequest, callback: ThingActivatorScanCallback): ThingActivatorScanKey?
    fun stopScan(key: ThingActivatorScanKey?)
    /**
     * Unlike stopScan, this reports its completion through a ScanStopCallback.
     */
    fun stopPartScan(key: ThingActivatorScanKey?, callback: ScanStopCallback)
}
