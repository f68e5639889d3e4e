/*
 * The device data service: the data of the current home, or null when none is loaded.
 */
package com.calverex.smart.device.list.api.service

import unnamed.BaseService

abstract class AbsDeviceDataService : BaseService() {
    abstract fun getHomeData(): Any?
}
