/*
 * Covers several scene-module pieces under Robolectric. MaxHeightRecyclerView caps its measured
 * height. SceneHomeViewModelSyncCollector refreshes the view model on each emitted value.
 * SortSceneListCallback turns a network response into an IResultCallback reply. RemoteCityCallback
 * resumes a coroutine with cities or an exception, and SpatialComposeRecoverBean compares by
 * value.
 */
package com.calverex.smart.scene

import android.view.View
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.home.tab.SceneHomeViewModel
import com.calverex.smart.scene.home.tab.SceneHomeViewModelSyncCollector
import com.calverex.smart.scene.home.widget.MaxHeightRecyclerView
import com.calverex.smart.scene.lib.service.base.SortSceneListCallback
import com.calverex.smart.scene.model.condition.LocationCity
import com.calverex.smart.scene.repository.repository.RemoteCityCallback
import com.calverex.smart.spatail.business.SpatialComposeRecoverBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.suspendCoroutine

/** Height cap, resync, sort callback, city callback, recover bean. */
@RunWith(RobolectricTestRunner::class)
class SceneCallbacksTest {
    @Test
    fun recyclerViewHeightIsCappedAtMaxHeight() {
        val view = MaxHeightRecyclerView(RuntimeEnvironment.getApplication(), null)
        // its default style attribute (2130970383) is an attr of this build
        assertEquals("attr", view.resources.getResourceTypeName(2130970383))
        // Setting maxHeight requests a new layout, so the cap applies on the next measure.
        view.maxHeight = 500
        assertTrue(view.isLayoutRequested)
        // An exact height of 800 is above the cap, so the measured height is held at or below 500;
        // an exact 300 is under it and kept as given.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        assertTrue(view.measuredHeight <= 500)
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        assertEquals(300, view.measuredHeight)
    }

    @Test
    fun relationSyncRefreshesEverySceneDataInOrder() = runBlocking {
        val calls = mutableListOf<String>()
        val model = object : SceneHomeViewModel() {
            override suspend fun refreshScenes() { calls += "scenes" }
            override suspend fun refreshSceneGroups() { calls += "groups" }
            override suspend fun refreshSceneTasks() { calls += "tasks" }
            override suspend fun refreshSceneExtras() { calls += "extras" }
        }
        // Each emit runs all four refreshes in the order scenes, groups, tasks, extras, so two
        // emits give that sequence twice.
        SceneHomeViewModelSyncCollector(model).emit(7L)
        SceneHomeViewModelSyncCollector(model).emit(8L)
        assertEquals(listOf("scenes", "groups", "tasks", "extras").let { it + it }, calls)
    }

    @Test
    fun sortCallbackReportsResultOrServerError() {
        val got = mutableListOf<Any?>()
        val callback = SortSceneListCallback(object : IResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) { got += result }
            override fun onError(errorCode: String?, errorMessage: String?) { got += "$errorCode/$errorMessage" }
        })
        // Success passes the Boolean result through. Failure passes the response's code and
        // message, and a null response gives null for both, shown as null/null.
        callback.onSuccess(BusinessResponse(null, null), true, "")
        callback.onFailure(BusinessResponse("E1", "m"), null, "")
        callback.onFailure(null, false, "")
        assertEquals(listOf(true, "E1/m", "null/null"), got)
        // A null delegate is accepted: success with no callback does not throw.
        SortSceneListCallback(null).onSuccess(null, false, "")
    }

    @Test
    fun cityCallbackResumesWithCitiesEmptyListOrError() = runBlocking {
        val city = LocationCity(1, "Berlin")
        assertEquals(listOf(city), suspendCoroutine<List<LocationCity>> { RemoteCityCallback(it).onSuccess(listOf(city)) })
        // A null city list resumes with an empty list rather than null.
        assertEquals(emptyList<LocationCity>(), suspendCoroutine<List<LocationCity>> { RemoteCityCallback(it).onSuccess(null) })
        // onError resumes the coroutine with an exception whose message is the error message, m.
        val error = runCatching { suspendCoroutine<List<LocationCity>> { RemoteCityCallback(it).onError("c", "m") } }
        assertEquals("m", error.exceptionOrNull()!!.message)
    }

    @Test
    fun recoverBeanCopiesAndComparesByValue() {
        val bean = SpatialComposeRecoverBean(true, "p", "r", "s")
        // An unchanged copy is equal, while changing saasId alone breaks equality.
        assertEquals(bean, bean.copy())
        assertNotEquals(bean, bean.copy(saasId = "t"))
    }
}
