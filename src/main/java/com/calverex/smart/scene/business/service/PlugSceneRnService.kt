/*
 * Abstract BaseService base that also takes on the IPlugSceneRNApi contract.
 */
package com.calverex.smart.scene.business.service

import com.calverex.smart.scene.edit.plug.api.rn.IPlugSceneRNApi
import unnamed.BaseService

abstract class PlugSceneRnService : BaseService(), IPlugSceneRNApi
