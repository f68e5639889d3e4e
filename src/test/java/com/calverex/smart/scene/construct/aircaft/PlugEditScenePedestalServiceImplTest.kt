/*
 * Checks that the pedestal service, found through the locator by its abstract service name, is one
 * shared instance and hands out the same repositories as its two entry points. It then drives the
 * editing repository's condition list and validity, and the scene repository's save, type query,
 * paging, enable, rename and delete. Both repository tests use repositories of that shared
 * service, so state from one test can remain for another.
 */
package com.calverex.smart.scene.construct.aircaft

import com.calverex.smart.scene.business.aircraft.service.PlugEditScenePedestalService
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.EntryPointLocator
import unnamed.ServiceLocator

/** The pedestal service, found as its abstract service, and the repositories it hands out. */
@RunWith(RobolectricTestRunner::class)
class PlugEditScenePedestalServiceImplTest {
    /**
     * The lookup uses the abstract service's class name, and the cast fails the whole class if the
     * locator returns a different type.
     */
    private val service = ServiceLocator.getInstance()
        .findService(PlugEditScenePedestalService::class.java.name) as PlugEditScenePedestalServiceImpl

    @Test
    fun serviceHandsOutTheRepositoriesOfItsEntryPoints() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(service, ServiceLocator.findService(PlugEditScenePedestalService::class.java.name))
        assertSame(
            EntryPointLocator.get(app, PlugEditScenePedestalServiceImpl.EditScenePedestal::class.java).editScenePedestalRepository(),
            service.editScenePedestalRepository
        )
        assertSame(
            EntryPointLocator.get(app, PlugEditScenePedestalServiceImpl.ScenePedestal::class.java).scenePedestalRepository(),
            service.scenePedestalRepository
        )
    }

    @Test
    fun editRepositoryEditsOnlyWhileEditable() {
        // Editing state is cleared before the repository is made editable, because the repository
        // belongs to the shared service.
        val repo = service.editScenePedestalRepository.apply { clearEditing(); setEditable(true) }
        val (c1, c2, c3) = listOf(SceneCondition(), SceneCondition(), SceneCondition())
        repo.addCondition(c1)
        // Worked trace: after adding c1 the list is [c1]; updating index 0 replaces c1 with c2,
        // and updating index 5, past the end, appends c3, giving [c2, c3].
        repo.updateCondition(c2, 0)
        repo.updateCondition(c3, 5)
        assertEquals(listOf(c2, c3), repo.getConditionState().state.value)
        repo.setScene(NormalScene("s1"))
        // A scene with conditions but no action is still invalid; adding an action makes it valid.
        assertFalse(repo.isValid())
        repo.addAction(SceneAction())
        assertTrue(repo.isValid())
        repo.setEditable(false)
        // With editing switched off the removal is ignored, so both conditions remain.
        repo.removeCondition(c2)
        assertEquals(2, repo.getConditionState().state.value.size)
        repo.clearEditing()
        assertFalse(repo.isValid())
    }

    @Test
    fun sceneRepositorySavesEnablesRenamesAndPages() = runBlocking {
        val repo = service.scenePedestalRepository
        (1..3).forEach { repo.saveScene(null, null, NormalScene("s$it", "n$it", type = it % 2)) }
        repo.saveScene(null, null, NormalScene("s1", "renamed", type = 1))
        assertEquals(listOf("s2", "s3", "s1"), repo.getAllScenes()!!.map { it.id })
        // getByType returns a flow, and first() takes its current list inside runBlocking.
        assertEquals(listOf("s3", "s1"), repo.getByType(1).first().map { it.id })
        assertEquals(listOf("s1"), (repo.loadScenePage(1, 2, 1) as List<NormalScene>).map { it.id })
        repo.enable("s2", false)
        assertFalse(repo.getScene("s2")!!.enabled)
        repo.loadScene(null, "s3")
        // rename takes no id and acts on the scene loaded just before, here s3.
        repo.rename(null, "third")
        assertEquals("third", repo.getScene("s3")!!.name)
        assertEquals(true, repo.delete("s3"))
        assertEquals(false, repo.delete("s3"))
    }
}
