/*
 * Notified with the old and new device-list states plus a source string.
 */
package com.calverex.smart.device.list.api.ui

import unnamed.DeviceListState

interface IDeviceListStateChangeListener {
    fun onDeviceStateChanged(oldState: DeviceListState, newState: DeviceListState, source: String)
}
