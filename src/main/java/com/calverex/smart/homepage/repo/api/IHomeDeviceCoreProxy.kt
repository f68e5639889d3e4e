/*
 * Extends IHomeProxy with nullable lookups of device, group and product beans and the user. It
 * adds non-null access to a group object and the BLE mesh manager, plus a device info request for
 * a gateway id that answers through DeviceInfoCallback.
 */
package com.calverex.smart.homepage.repo.api

import com.calverex.smart.android.blemesh.ble.IBleMeshManager
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.commonbiz.api.family.IHomeProxy
import com.calverex.smart.sdk.api.IThingGroup
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.ProductBean
import unnamed.DeviceInfoCallback

interface IHomeDeviceCoreProxy : IHomeProxy {

    fun getDeviceBean(devId: String?): DeviceBean?

    fun getGroupBean(groupId: Long): GroupBean?

    fun getProductBean(productId: String?): ProductBean?

    fun getUser(): User?

    fun getThingGroup(groupId: Long): IThingGroup

    fun getBleMeshManager(): IBleMeshManager

    fun requestDeviceInfo(gwId: String?, listener: DeviceInfoCallback)
}
