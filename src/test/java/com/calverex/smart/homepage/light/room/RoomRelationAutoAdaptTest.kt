/*
 * Tests the room-device relation service obtained from AppContextHolder, which asks the light
 * auto-adapt scene service for the scenes that fit a room when the is_support_auto_adapt_scene
 * flag in app_config preferences is on. The outcome is observed in two ways: lines logged under
 * the RoomRelationAutoAdapt tag, and RecordingSceneService, which, once registered, stores each
 * query's owner, entity list, request id and callback in the shared queries list. setUp turns the
 * flag on before each test.
 */
package com.calverex.smart.homepage.light.room

import android.content.Context
import com.calverex.smart.commonbiz.api.family.AbsRoomDeviceRelationChangeService
import com.calverex.smart.light.scene.api.autoadapt.AbsLightAutoAdaptSceneService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.AppContextHolder
import unnamed.AutoAdaptCallback
import unnamed.SceneQueryCallback
import unnamed.ServiceRegistry

/** A room change of devices or groups asks the scene service which scenes adapt to the room. */
@RunWith(RobolectricTestRunner::class)
class RoomRelationAutoAdaptTest {
    private fun service() = AppContextHolder.getService(AbsRoomDeviceRelationChangeService::class.java.name)
        as AbsRoomDeviceRelationChangeService

    private fun flag(on: Boolean) = RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
        .edit().putBoolean("is_support_auto_adapt_scene", on).commit()

    private fun logs() = ShadowLog.getLogsForTag("RoomRelationAutoAdapt").map { it.msg }

    @Before
    fun setUp() {
        flag(true)
    }

    @Test
    fun roomChangeQueriesAdaptScenesForTheRoom() {
        // the scene service is the one the start registered
        service().onRelationChanged(1L, 2L, listOf("a", " "), listOf("g"))
        // entityCount=2 counts a and g; the blank id is dropped before counting.
        assertEquals(listOf("autoAdapt start homeId=1 roomId=2 entityCount=2", "autoAdapt finished homeId=1 roomId=2"), logs())
    }

    class RecordingSceneService : AbsLightAutoAdaptSceneService() {
        override fun queryAdaptScenes(ownerId: String, deviceList: List<String>, requestId: Long, resultCallback: SceneQueryCallback) {
            // The callback is kept so the test can read the home and room it was built with.
            queries.add(listOf(ownerId, deviceList, requestId, resultCallback))
        }
    }

    companion object {
        val queries = ArrayList<List<Any>>()
    }

    @Test
    fun theQueryCarriesTheRoomItsNonBlankEntitiesAndTheHome() {
        queries.clear()
        ServiceRegistry.getInstance().register(AbsLightAutoAdaptSceneService::class.java.name, RecordingSceneService::class.java)
        service().onRelationChanged(1L, 2L, listOf("a", " "), listOf("g"))
        // single fails unless exactly one query was made.
        val (owner, ids, request, callback) = queries.single()
        // Room 2 becomes the owner string, device and group ids merge as a then g with blanks
        // dropped, and home 1 is passed as the request id.
        assertEquals(listOf("2", listOf("a", "g"), 1L), listOf(owner, ids, request))
        callback as AutoAdaptCallback
        assertEquals(listOf(1L, 2L), listOf(callback.homeId, callback.roomId))
    }

    @Test
    fun flagOffBadIdsBlankEntitiesOrNoSceneServiceQueryNothing() {
        val relation = service()
        // Each call breaks one condition (null room, room 0, home 0, only blank ids, then the flag
        // off), and none of them logs anything.
        relation.onRelationChanged(1L, null, listOf("a"), emptyList())
        relation.onRelationChanged(1L, 0L, listOf("a"), emptyList())
        relation.onRelationChanged(0L, 2L, listOf("a"), emptyList())
        relation.onRelationChanged(1L, 2L, listOf(" ", ""), listOf("  "))
        flag(false)
        relation.onRelationChanged(1L, 2L, listOf("a"), emptyList())
        assertEquals(emptyList<String>(), logs())

        flag(true)
        // With null registered for the scene service, the relation service logs a skip line naming
        // home and room instead of querying.
        ServiceRegistry.getInstance().register(AbsLightAutoAdaptSceneService::class.java.name, null)
        relation.onRelationChanged(1L, 2L, listOf("a"), emptyList())
        assertEquals(listOf("AbsLightAutoAdaptSceneService null, skip homeId=1 roomId=2"), logs())
    }
}
