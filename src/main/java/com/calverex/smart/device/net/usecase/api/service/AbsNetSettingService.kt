package com.calverex.smart.device.net.usecase.api.service

import unnamed.BaseService

/**
 * @see IAbsNetSettingService
 */
abstract class AbsNetSettingService : BaseService(), IAbsNetSettingService {
}
