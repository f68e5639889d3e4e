/*
 * Removes a batch of devices and reports the outcome through a DeviceRemoveCallback.
 */
package com.calverex.smart.device.list.api.data

import unnamed.DeviceRemoveCallback
import java.util.ArrayList

interface IDeviceRemoveApi {

    /**
     * The ArrayList<*> parameter accepts a list of any element type.
     */
    fun removeDevices(deviceIds: ArrayList<*>, callback: DeviceRemoveCallback)
}
