/*
 * Abstract BaseService base typed by the linkage rule it handles.
 */
package com.calverex.smart.scene.business.aircraft.service

import com.calverex.scene.core.model.ILinkageRule
import unnamed.BaseService

abstract class PlugHomeScenePedestalService<T : ILinkageRule> : BaseService()
