package com.calverex.smart.homepage.light.room

import android.content.Context
import com.calverex.smart.commonbiz.api.family.AbsRoomDeviceRelationChangeService
import com.calverex.smart.light.scene.api.autoadapt.AbsLightAutoAdaptSceneService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.AutoAdaptCallback
import unnamed.SceneQueryCallback
import unnamed.ServiceRegistry

/** J6: a room change of devices or groups asks the scene service which scenes adapt to the room. */
@RunWith(RobolectricTestRunner::class)
class RoomRelationAutoAdaptTest {
    class RecordingSceneService : AbsLightAutoAdaptSceneService() {
        override fun queryAdaptScenes(ownerId: String, deviceList: List<String>, requestId: Long, resultCallback: SceneQueryCallback) {
            queries.add(listOf(ownerId, deviceList, requestId, resultCallback))
            resultCallback.onFinished()
        }
    }

    companion object {
        val queries = ArrayList<List<Any>>()
    }

    private fun service() = AppContextHolder.getService(AbsRoomDeviceRelationChangeService::class.java.name)
        as AbsRoomDeviceRelationChangeService

    private fun flag(on: Boolean) = RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
        .edit().putBoolean("is_support_auto_adapt_scene", on).commit()

    @Before
    fun setUp() {
        queries.clear()
        ServiceRegistry.getInstance().register(AbsLightAutoAdaptSceneService::class.java.name, RecordingSceneService::class.java)
        flag(true)
    }

    @Test
    fun roomChangeQueriesAdaptScenesForTheRoom() {
        service().onRelationChanged(1L, 2L, listOf("a", " "), listOf("g"))
        assertEquals(1, queries.size)
        val (owner, ids, request, callback) = queries[0]
        assertEquals("2", owner)
        assertEquals(listOf("a", "g"), ids)
        assertEquals(1L, request)
        callback as AutoAdaptCallback
        assertEquals(1L, callback.homeId)
        assertEquals(2L, callback.roomId)
        assertTrue(callback.finished)
    }

    @Test
    fun flagOffBadIdsBlankEntitiesOrNoSceneServiceQueryNothing() {
        val relation = service()
        relation.onRelationChanged(1L, null, listOf("a"), emptyList())
        relation.onRelationChanged(1L, 0L, listOf("a"), emptyList())
        relation.onRelationChanged(0L, 2L, listOf("a"), emptyList())
        relation.onRelationChanged(1L, 2L, listOf(" ", ""), listOf("  "))
        flag(false)
        relation.onRelationChanged(1L, 2L, listOf("a"), emptyList())
        assertEquals(0, queries.size)

        flag(true)
        ServiceRegistry.getInstance().register(AbsLightAutoAdaptSceneService::class.java.name, null)
        relation.onRelationChanged(1L, 2L, listOf("a"), emptyList())
        assertEquals(0, queries.size)
    }
}
