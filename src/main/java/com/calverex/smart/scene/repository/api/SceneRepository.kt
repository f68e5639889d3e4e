/*
 * The central scene store interface. It offers Flow-based views of scenes by uid, id list, key
 * pair, Long id or type, and a Flow of per-SceneType states. Suspending calls load, page, save,
 * rename, enable, delete and update scenes. Most of them take a nullable Long id first and return
 * untyped results, so callers cast them.
 */
package com.calverex.smart.scene.repository.api

import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.constant.SceneType
import kotlinx.coroutines.flow.Flow
import unnamed.SceneFlowHolder
import unnamed.FlowHolder

interface SceneRepository {

    /**
     * The three SceneFlowHolder getters select scenes by a single uid, a list of ids or two string
     * keys.
     */
    fun getSceneFlowByUid(uid: String): SceneFlowHolder
    fun getSceneFlowByIds(ids: List<*>): SceneFlowHolder
    fun getSceneFlowByKey(key1: String, key2: String): SceneFlowHolder
    fun getSceneListFlow(id: Long?): Flow<List<NormalScene>>
    /**
     * Takes the same nullable Long id as getSceneListFlow, plus an Int type.
     */
    fun getScenesByType(id: Long?, type: Int): Flow<List<NormalScene>>
    /**
     * Emits one SceneType with its Boolean per item, while setSceneTypeStates and
     * getSceneTypeStates work on the whole map at once.
     */
    fun getSceneTypeFlow(): Flow<Pair<SceneType, Boolean>>
    fun setSceneTypeStates(states: Map<SceneType, Boolean>)
    fun getSceneState(): FlowHolder

    suspend fun getSceneInfo(): Any?
    suspend fun loadScenes(id: Long?): Any?
    suspend fun loadScenePage(id: Long?, type: Int, page: Int?, size: Int?): Any?
    suspend fun saveScene(flag: Boolean?, id: Long?, scene: NormalScene): Any?

    suspend fun updateSceneName(id: Long?, name: String): Any?
    suspend fun setSceneEnabled(id: Long?, uid: String): Any?
    suspend fun deleteSceneByUid(id: Long?, uid: String): Any?
    suspend fun updateSceneDetail(id: Long?, uid: String, isUploading: Boolean): Any?
    suspend fun saveSceneDraft(id: Long?): Any?

    fun getSceneTypeStates(): Map<SceneType, Boolean>
    /**
     * Synchronous and returns Unit?, unlike the suspending deleteSceneByUid and deleteScene.
     */
    fun removeSceneByUid(uid: String): Unit?

    suspend fun updateSceneStatus(id: Long?): Any?
    suspend fun updateScene(key1: String, key2: NormalScene?): Any?
    suspend fun saveScenes(scenes: ArrayList<*>): Any?

    suspend fun updateSceneFlag(key1: String, status: Boolean): Any?
    fun setSceneFlag(sid: String, flag: Boolean): Unit?


    suspend fun updateSceneTime(key1: String, key2: String, time: Long): Any?
    suspend fun updateSceneFields(key1: String, key2: String, gid: String): Any?

    suspend fun deleteScene(id: String): Any?


    suspend fun renameScene(id: Long?, name: String): Any?


}
