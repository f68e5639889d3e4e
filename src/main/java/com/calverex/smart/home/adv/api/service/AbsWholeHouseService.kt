/*
 * The whole-house service: whether devices can be added to the home as cards.
 */
package com.calverex.smart.home.adv.api.service

import unnamed.BaseService

abstract class AbsWholeHouseService : BaseService() {
    abstract fun isSupportWholeHouseAddCardHome(): Boolean
}
