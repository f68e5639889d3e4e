/*
 * Supplies the device, group and room lists and the home id that the device list is built from.
 * isDataReady tells whether that data is available.
 */
package com.calverex.smart.device.list.api.data

import com.calverex.smart.device.list.api.bean.RoomUIBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

interface IDeviceListDataSource {

    fun getDeviceList(): MutableList<DeviceBean>

    fun getOnlineDeviceList(): MutableList<DeviceBean>

    fun getGroupList():  MutableList<GroupBean>

    fun getOwnedGroupList():  MutableList<GroupBean>

    fun getRoomList(): MutableList<RoomUIBean>

    fun getHomeId(): Long

    fun isDataReady(): Boolean
}
