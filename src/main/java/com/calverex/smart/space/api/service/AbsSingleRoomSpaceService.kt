/*
 * Empty abstract BaseService subclass that adds no members of its own.
 */
package com.calverex.smart.space.api.service

import unnamed.BaseService

abstract class AbsSingleRoomSpaceService : BaseService() {
}
