/*
 * Declares an abstract BaseService subclass with no added members or behavior.
 */
package com.calverex.smart.personal.account.info.plug.api

import unnamed.BaseService

abstract class IPlugPersonalAccountInfoService : BaseService()
