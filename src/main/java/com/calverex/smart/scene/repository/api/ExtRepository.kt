/*
 * Handles extension data for scenes: it loads and saves that data through suspending calls and
 * exposes it through a StateHolder. Synchronous, string-keyed queries and edits cover scene style,
 * ext config, scene infos and per-device ext settings.
 */
package com.calverex.smart.scene.repository.api

import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.scene.model.edit.SceneStyle
import com.calverex.smart.sdk.bean.DeviceBean
import unnamed.DeviceExtConfig
import unnamed.ExtConfig
import unnamed.StateHolder

interface ExtRepository {
    suspend fun loadExt(): Any?

    fun getExtState(): StateHolder

    fun setSceneStyle(style: SceneStyle?)

    fun applyExtConfig(config: ExtConfig)

    fun removeAction(action: SceneAction)

    fun matchAction(key1: SceneAction, key2: String): Boolean

    /**
     * validateExt and containsExt share one signature, a key plus a map of values, and each
     * reports a Boolean.
     */
    fun validateExt(key1: String, key2: Map<String, Any>): Boolean

    fun containsExt(key1: String, key2: Map<String, Any>): Boolean

    fun getExtValue(key1: String): String?

    fun getExtByKey(key1: String): String?

    suspend fun saveExt(): Any?

    fun removeSceneExt(key1: String)

    /**
     * removeSceneInfos and addSceneInfos take the same pair of arguments, a list of keys and one
     * StandardSceneInfo.
     */
    fun removeSceneInfos(key1: List<String>, key2: StandardSceneInfo)

    fun addSceneInfos(key1: List<String>, key2: StandardSceneInfo)

    fun setDeviceExt(key1: String, key2: DeviceExtConfig)

    /**
     * clearCache is synchronous, unlike loadExt and saveExt.
     */
    fun clearCache()

    fun getDevice(key1: String): DeviceBean?
}
