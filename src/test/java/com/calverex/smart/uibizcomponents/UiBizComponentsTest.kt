/*
 * Robolectric tests that build three UI components against the application context and check their
 * structure right after construction: each weather wrapper's key and native delegate, the mall
 * adapter's detail-view factory, and the row inflated by the recommended-scene container. Nothing
 * is attached to a window; the checks only read children and types.
 */
package com.calverex.smart.uibizcomponents

import android.widget.LinearLayout
import com.calverex.smart.uibizcomponents.home.weather.ThingHomeWeatherEmptyNative
import com.calverex.smart.uibizcomponents.home.weather.ThingHomeWeatherNative
import com.calverex.smart.uibizcomponents.home.weather.wrapper.ThingHomeWeatherEmptyWrapper
import com.calverex.smart.uibizcomponents.home.weather.wrapper.ThingHomeWeatherWrapper
import com.calverex.smart.uibizcomponents.homedevicelinearcard.view.DeviceRecommendSceneContainer
import com.calverex.smart.uibizcomponents.homedevicelinearcard.view.DeviceRecommendSceneView
import com.calverex.smart.uibizcomponents.shoppingmall.adapter.ShopMallDetailNativeAdapter
import com.calverex.smart.uibizcomponents.shoppingmalldetail.ThingShoppingMallDetailNative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Weather wrappers, mall detail adapter and the recommended-scene container. */
@RunWith(RobolectricTestRunner::class)
class UiBizComponentsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun weatherWrappersHostTheirNativeDelegate() {
        val weather = ThingHomeWeatherWrapper(context)
        assertEquals("weather", weather.key)
        assertTrue(weather.delegate is ThingHomeWeatherNative)
        // The delegate is also the wrapper's first child, so the wrapper hosts the very view it
        // exposes.
        assertSame(weather.delegate, weather.getChildAt(0))
        val empty = ThingHomeWeatherEmptyWrapper(context)
        // The empty-state wrapper has its own key, which tells the two weather variants apart.
        assertEquals("weatherOriginEmpty", empty.key)
        assertTrue(empty.delegate is ThingHomeWeatherEmptyNative)
    }

    @Test
    fun mallAdapterBuildsANewDetailViewEachTime() {
        // The adapter is built with null as its first argument, and createDetailView still works
        // without it.
        val adapter = ShopMallDetailNativeAdapter(null, context)
        val first = adapter.createDetailView(context)
        assertTrue(first is ThingShoppingMallDetailNative)
        // A second call returns a different instance, so the adapter does not cache the detail
        // view.
        assertNotSame(first, adapter.createDetailView(context))
    }

    @Test
    fun recommendSceneContainerInflatesItsRow() {
        val container = DeviceRecommendSceneContainer(context, null)
        // Construction inflates exactly one child into the container.
        assertEquals(1, container.childCount)
        // The id is a generated resource id used as it stands; the view found under it must be the
        // DeviceRecommendSceneView row.
        assertTrue(container.findViewById<LinearLayout>(2131367482) is DeviceRecommendSceneView)
    }
}
