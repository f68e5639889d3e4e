/*
 * Abstract BaseService base for a scene dashboard manager, with no members.
 */
package com.calverex.smart.scene.business.dpc

import unnamed.BaseService

abstract class AbsSceneDashboardManagerService : BaseService()
