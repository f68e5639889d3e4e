/*
 * Contract for an activator: it exposes an ActivatorConfig, takes scanned devices one at a time or
 * as a list, receives removed and added device id lists, and starts activation with an
 * ActivatorCallback.
 */
package com.calverex.smart.activator.core.kit.inter

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import unnamed.ActivatorCallback
import unnamed.ActivatorConfig

interface IThingActivator {
    fun getActivatorConfig(): ActivatorConfig
    fun addScanDevice(scanBean: ThingActivatorScanDeviceBean)
    fun setScanDevices(scanDevices: ArrayList<*>)
    fun onDevicesChanged(onDevicesRemove: List<String>, onDeviceAdd: List<String>)
    fun startActivate(activators: List<*>, callback: ActivatorCallback)
}
