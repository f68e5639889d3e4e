/*
 * Checks the mini-app bottom tab. Its page comes from whichever mini-app fragment service is
 * registered, and its indicator is a linear layout of an icon and a title. The small service
 * answers create and get requests from a fixed map and ignores removal and hiding. It is
 * unregistered after each test so that the unregistered case stays empty.
 */
package com.calverex.smart.spatail

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenlanex.smart.gzlminiapp.core.view.GZLExternalFragment
import com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppFragmentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ServiceRegistry

/** The mini-app bottom tab. */
@RunWith(RobolectricTestRunner::class)
class ThingMiniAppTabSpatialTest {
    class MiniAppFragments : AbsMiniAppFragmentService() {
        val fragments = mapOf("entry9rxfxh2ocgxsp" to GZLExternalFragment())
        /**
         * An id outside the map yields null.
         */
        override fun createFragment(args: Bundle?, id: String) = fragments[id]
        override fun getFragment(id: String) = fragments[id]
        override fun removeFragment(id: String) {}
        override fun hideFragment(id: String) {}
    }

    @After
    fun unregister() = ServiceRegistry.getInstance().register(AbsMiniAppFragmentService::class.java.name, null)

    @Test
    fun tabAsksTheMiniAppServiceForItsPage() {
        // With no service registered, the tab has no page.
        assertNull(ThingMiniAppTabSpatial().getFragment())
        ServiceRegistry.getInstance().register(AbsMiniAppFragmentService::class.java.name, MiniAppFragments::class.java)
        val service = ServiceRegistry.getInstance().getService(AbsMiniAppFragmentService::class.java.name) as MiniAppFragments
        // The registry hands back the same instance each time, so the tab's page must be the map's
        // only fragment, the one under its single key.
        assertSame(service.fragments.values.single(), ThingMiniAppTabSpatial().getFragment())
    }

    @Test
    fun indicatorShowsTheHomeTitleAndBothIconStates() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ThingMiniAppTabSpatial()
        val view = tab.getIndicatorView(activity) as LinearLayout
        assertEquals("Home", (view.getChildAt(1) as TextView).text.toString())
        val icon = view.getChildAt(0) as ImageView
        assertTrue(icon.drawable is StateListDrawable)
        // The state list has two entries, and the tint list also varies by state.
        assertEquals(2, (icon.drawable as StateListDrawable).stateCount)
        assertTrue(icon.imageTintList!!.isStateful)
        assertEquals(3, tab.getDeliveryCallbacks())
        assertFalse(tab.autoPadding())
        assertTrue(tab.immersive())
    }
}
