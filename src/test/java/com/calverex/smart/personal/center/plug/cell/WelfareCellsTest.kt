/*
 * Tests the two welfare cells of the personal tab. In this setup each cell's shouldShow returns
 * false, yet checking still records the cell's entry key in the helper's set. The row cell binds
 * its title and, when clicked, routes to the mini-app with a unique code, which a recording router
 * captures. The banner cell with no image URL inflates a view whose title is set and whose
 * background is the placeholder drawable.
 */
package com.calverex.smart.personal.center.plug.cell

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calverex.smart.personal.center.plug.R
import com.zenlanex.smart.gzlminiapp.smart.router.AddMiniAppRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AbsRouteApp
import unnamed.RouteNavigator
import unnamed.TabItemViewHolder
import unnamed.WelfareEntryHelper

/** The welfare cells check their entry, stay hidden, bind their row/banner and open the mini-app. */
@RunWith(RobolectricTestRunner::class)
class WelfareCellsTest {
    class Recorder : AbsRouteApp() {
        override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
            // Keeps only the uniqueCode extra of the last route, in a companion variable, because
            // the navigator creates Recorder from its class.
            routed = bundle?.getString("uniqueCode")
        }
    }

    companion object {
        var routed: String? = null
    }

    @Test
    fun entryRowChecksBindsAndOpensTheMiniApp() {
        val cell = WelfareEntryCell()
        // The row stays hidden, but the check has still recorded the row's entry key.
        assertFalse(runBlocking { cell.shouldShow() })
        assertTrue(WelfareEntryHelper.checkedEntries.contains("me_entry_list_row"))
        val holder = TabItemViewHolder(TextView(RuntimeEnvironment.getApplication()))
        cell.onBindViewHolder(holder)
        assertEquals("Welfare center", holder.title.text.toString())
        // The recorder is swapped in before the click, and the real router is restored in finally
        // even if the click throws.
        RouteNavigator.register("miniApp", Recorder::class.java)
        try {
            holder.itemView.performClick()
        } finally {
            RouteNavigator.register("miniApp", AddMiniAppRouter::class.java)
        }
        assertEquals("MINI_APP_UNIQUE_CODE", routed)
    }

    @Test
    fun bannerWithoutImageUrlShowsThePlaceholder() {
        val cell = WelfareBannerCell()
        assertFalse(runBlocking { cell.shouldShow() })
        assertTrue(WelfareEntryHelper.checkedEntries.contains("me_entry_service_card"))
        // Creates the banner view inside a FrameLayout parent, and the non-null assertion requires
        // that a view is returned.
        val view = cell.onCreateView(FrameLayout(RuntimeEnvironment.getApplication()))!!
        cell.onBindView(view)
        // The title and background views are found by their raw ids.
        assertEquals("Welfare", view.findViewById<TextView>(0x7f0a1984).text.toString())
        val bg = view.findViewById<ImageView>(0x7f0a0ac7)
        // createdFromResId shows that the ImageView holds the placeholder resource, not a loaded
        // image.
        assertEquals(R.drawable.personal_welfare_banner_placeholder, shadowOf(bg.drawable).createdFromResId)
    }
}
