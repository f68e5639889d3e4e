/*
 * The device data service: the current home's data is its room groups once they are loaded.
 */
package com.calverex.smart.device.list.data

import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.device.list.api.service.AbsDeviceDataService
import unnamed.RoomRepository

class DeviceDataService : AbsDeviceDataService() {
    override fun getHomeData(): Any? {
        val homeId = serviceOf<AbsFamilyService>()?.currentHomeId() ?: 0L
        return RoomRepository().getCachedRoomGroups(homeId).takeIf { homeId > 0 && it.isNotEmpty() }
    }
}
