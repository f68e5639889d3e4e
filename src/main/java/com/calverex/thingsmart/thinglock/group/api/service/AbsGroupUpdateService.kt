/*
 * Abstract base for group-update services that extends BaseService and adds no members.
 */
package com.calverex.thingsmart.thinglock.group.api.service

import unnamed.BaseService

abstract class AbsGroupUpdateService : BaseService()
