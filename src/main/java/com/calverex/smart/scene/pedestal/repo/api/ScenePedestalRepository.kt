/*
 * Gives access to scenes: synchronous reads by id or of all scenes, Flows of all scenes or scenes
 * of one type, and suspending calls that save, load, page, delete, enable, rename and refresh
 * them, all returning untyped results.
 */
package com.calverex.smart.scene.pedestal.repo.api

import com.calverex.scene.core.model.ILinkageRule
import com.calverex.smart.scene.model.NormalScene
import kotlinx.coroutines.flow.Flow
import unnamed.FlowHolder
import unnamed.SceneStateHolder

interface ScenePedestalRepository<T : ILinkageRule> {

    fun getScene(): FlowHolder

    fun getState(): SceneStateHolder

    /**
     * The synchronous reads return nullable values, so callers must handle absence.
     */
    fun getScene(id: String): NormalScene?

    fun getAllScenes(): List<NormalScene>?

    fun getScenes(): Flow<List<NormalScene>>

    fun getByType(type: Int): Flow<List<NormalScene>>

    suspend fun saveScene(flag: Boolean?, id: Long?, scene: NormalScene): Any?

    suspend fun loadScenes(id: Long?): Any?

    suspend fun loadScenePage(type: Int, page: Int?, size: Int?): Any?

    suspend fun loadScene(id: Long?, sceneId: String): Any?

    suspend fun delete(uid: String): Any?

    suspend fun enable(uid: String, enabled: Boolean): Any?

    suspend fun rename(id: Long?, name: String): Any?

    suspend fun refresh(): Any?
}
