package com.calverex.smart.scene.business.aircraft.service

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule
import unnamed.BaseService

/**
 * plug base service
 */
abstract class PlugEditScenePedestalService<P : ICondition, T : IAction, E : ILinkageRule> :
    BaseService()
