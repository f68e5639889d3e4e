/*
 * What a scanned device supports, from the ways it can be paired and its BLE scan data; and its 5G
 * support, asked of the device by its auth property (answers are cached per device).
 */
package com.calverex.smart.activator.core.kit.utils

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.plugin.tuniblepairingmanager.help.single.Support5GReader
import unnamed.ActivatorType

fun hasBleScanData(bean: ThingActivatorScanDeviceBean) = ScanResultGetter.getScanDeviceBeanByUniqueId(bean.uniqueId) != null

fun isSupport4GActive(bean: ThingActivatorScanDeviceBean) = ActivatorType.BLE_4G in bean.supprotActivatorTypeList

fun isSupportBeaconWifiActive(bean: ThingActivatorScanDeviceBean) = ActivatorType.BEACON_WIFI in bean.supprotActivatorTypeList

fun isSupportBleWiredActive(bean: ThingActivatorScanDeviceBean) = ActivatorType.BLE_WIRED in bean.supprotActivatorTypeList

fun isSupportObtainWifiListBeforeActive(bean: ThingActivatorScanDeviceBean) = ActivatorType.BLE_WIFI_LIST in bean.supprotActivatorTypeList

fun isSupportPlugPlayActive(bean: ThingActivatorScanDeviceBean) = ActivatorType.BLE_PLUG_PLAY in bean.supprotActivatorTypeList

fun ThingActivatorScanDeviceBean.querySupport5GByAuthProperty(cb: (Boolean) -> Unit) {
    Support5GReader.support5gCache[uniqueId]?.let { return cb(it) }
    val first: Boolean
    synchronized(Support5GReader.pendingCallbacks) {
        val waiting = Support5GReader.pendingCallbacks.getOrPut(uniqueId) { ArrayList() }
        first = waiting.isEmpty()
        waiting.add(Support5GReader.Callback { cb(it) })
    }
    if (first) Support5GReader.querySupport5G(uniqueId)
}
