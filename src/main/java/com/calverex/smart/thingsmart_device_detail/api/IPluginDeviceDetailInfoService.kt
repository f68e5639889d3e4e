/*
 * Declares an abstract service type that extends BaseService and adds no members of its own.
 */
package com.calverex.smart.thingsmart_device_detail.api

import unnamed.BaseService

abstract class IPluginDeviceDetailInfoService : BaseService()
