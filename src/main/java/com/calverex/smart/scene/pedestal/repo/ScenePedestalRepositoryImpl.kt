/*
 * Stand-in for the scene cloud's repository (the scene cloud is not part of this version). The
 * scenes of the current home, kept in memory: reads, flows by type, and the suspending save,
 * load, page, delete, enable and rename calls. Loads return what is held.
 */
package com.calverex.smart.scene.pedestal.repo

import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.pedestal.repo.api.ScenePedestalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.FlowHolder
import unnamed.SceneStateHolder

class ScenePedestalRepositoryImpl : ScenePedestalRepository<NormalScene> {
    private val current = FlowHolder()
    private val state = SceneStateHolder()
    private val scenes get() = state.scenes

    override fun getScene() = current
    override fun getState() = state
    override fun getScene(id: String) = scenes.value.find { it.id == id }
    override fun getAllScenes() = scenes.value
    override fun getScenes(): Flow<List<NormalScene>> = scenes
    override fun getByType(type: Int) = scenes.map { list -> list.filter { it.type == type } }

    /** Adds the scene, or replaces the one with its id; returns it. */
    override suspend fun saveScene(flag: Boolean?, id: Long?, scene: NormalScene): Any? {
        scenes.value = scenes.value.filter { it.id != scene.id } + scene
        current.flow.value = scene
        return scene
    }

    override suspend fun loadScenes(id: Long?): Any? = scenes.value

    /** Page numbers start at 1; a missing page or size gives the first page of 20. */
    override suspend fun loadScenePage(type: Int, page: Int?, size: Int?): Any? {
        val pageSize = size ?: 20
        return scenes.value.filter { it.type == type }.drop(((page ?: 1) - 1).coerceAtLeast(0) * pageSize).take(pageSize)
    }

    override suspend fun loadScene(id: Long?, sceneId: String): Any? = getScene(sceneId)?.also { current.flow.value = it }

    override suspend fun delete(uid: String): Any? {
        val before = scenes.value
        scenes.value = before.filter { it.id != uid }
        return before.size != scenes.value.size
    }

    override suspend fun enable(uid: String, enabled: Boolean): Any? =
        update(uid) { it.copy(enabled = enabled) }

    /** Renames the current scene. */
    override suspend fun rename(id: Long?, name: String): Any? =
        (current.flow.value as NormalScene?)?.let { scene -> update(scene.id) { it.copy(name = name) } }

    override suspend fun refresh(): Any? = scenes.value

    private fun update(uid: String, change: (NormalScene) -> NormalScene): NormalScene? {
        var changed: NormalScene? = null
        scenes.value = scenes.value.map { if (it.id == uid) change(it).also { s -> changed = s } else it }
        if ((current.flow.value as NormalScene?)?.id == uid) current.flow.value = changed
        return changed
    }
}
