/*
 * Accepts device-list listeners to be registered with this holder.
 */
package com.calverex.smart.device.list.api.ui

import unnamed.DeviceListListener

interface ListenersHolder {
    /**
     * add listener
     */
    fun addListener(listener: DeviceListListener)
}
