/*
 * Core device data source: it loads the device list for a tag and looks up the user, groups,
 * devices, rooms and products by id.
 */
package com.calverex.smart.device.list.api.data

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.device.list.api.bean.RoomUIBean
import com.calverex.smart.sdk.api.IThingGroup
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.ProductBean
import unnamed.DeviceListLoadListener

/**
 *
 *  device core data source
 *
 */
interface IDeviceCoreProxy {

    /**
     * @param tag need to query tag
     * @param listener query response
     */
    fun loadDeviceList(tag: String?, listener: DeviceListLoadListener)

    /**
     * The result is nullable, so callers must handle the case where there is no user.
     */
    fun getUser(): User?

    fun getThingGroup(groupId: Long): IThingGroup

    /**
     * Both the id and the result are nullable, so callers must handle the case where no device
     * bean is returned.
     */
    fun getDeviceBean(devId: String?): DeviceBean?

    fun getDeviceRoomBean(devId: String): RoomUIBean?

    fun getGroupBean(groupId: Long): GroupBean?

    fun getGroupDeviceList(groupId: Long): MutableList<DeviceBean>?

    fun getGroupRoomBean(groupId: Long): RoomUIBean?

    fun getProductBean(productId: String?): ProductBean?
}
