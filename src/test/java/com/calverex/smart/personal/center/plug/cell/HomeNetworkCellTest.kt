/*
 * Tests the home-network cell of the personal tab through its host contract. A cell built by
 * reflection from its annotated class is attached; from then until onDestroy, each family change,
 * whether a home switch or a role change, asks the host to update it. The row shows only with a
 * current home, an admin role there and the app_config entry flag not set to false. Each failed
 * check logs its reason under the cell's tag. A click routes to the home-network mini-app page,
 * adding the home id when there is one.
 */
package com.calverex.smart.personal.center.plug.cell

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.calverex.smart.archer.anno.ArcherCell
import com.calverex.smart.personal.center.plug.cell.base.PersonalTabCell
import com.zenlanex.smart.gzlminiapp.smart.router.AddMiniAppRouter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.AbsRouteApp
import unnamed.FamilyService
import unnamed.RouteNavigator
import unnamed.TabItemViewHolder

/**
 * The home-network row, created from its @ArcherCell class as a cell list would (no list creates
 * cells in this version), follows the family service and opens the home-network mini-app page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNetworkCellTest {
    /**
     * Route handler that appends the target and the url extra to the shared list instead of
     * navigating.
     */
    class Recorder : AbsRouteApp() {
        override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
            routes.add("$target ${bundle?.getString("url")}")
        }
    }

    companion object {
        /**
         * Lives in the companion because the navigator is given the Recorder class and creates the
         * instance itself.
         */
        val routes = mutableListOf<String>()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val family = FamilyService.instance
    /**
     * Records each cell that the cell passes to the host's updateCell.
     */
    private val updates = mutableListOf<PersonalTabCell>()

    private fun attachedCell(): HomeNetworkCell {
        val type = HomeNetworkCell::class.java
        assertTrue(type.isAnnotationPresent(ArcherCell::class.java))
        // Uses the no-argument constructor, the same way a cell list would create the cell.
        val cell = type.getDeclaredConstructor().newInstance()
        cell.cellHost = object : PersonalTabCell.Host {
            override fun updateCell(cell: PersonalTabCell) {
                updates.add(cell)
            }
        }
        // Attaching subscribes the cell to family changes, and updates start arriving only after
        // this.
        cell.onAttach(app)
        return cell
    }

    private fun click(cell: HomeNetworkCell): List<String> {
        val holder = TabItemViewHolder(TextView(app))
        cell.onBindViewHolder(holder)
        // Cleared after binding and before the click, so only the click's route is left in the
        // list.
        routes.clear()
        RouteNavigator.register("miniApp", Recorder::class.java)
        try {
            holder.itemView.performClick()
        } finally {
            // Restoring the real router in finally keeps the recorder from staying registered if
            // the click throws.
            RouteNavigator.register("miniApp", AddMiniAppRouter::class.java)
        }
        return routes
    }

    @After
    fun resetFamily() {
        // Puts the shared family singleton back to home 0 with no name and a non-admin role. This
        // is the no-home state that the hidden-row and bare-page tests start from.
        family.switchHome(0, null)
        family.changeRole(false)
    }

    @Test
    fun adminOfTheCurrentHomeSeesTheRowAndOpensItsNetworkPage() {
        val cell = attachedCell()
        family.switchHome(12, "Home")
        family.changeRole(true)
        // Idles the main looper so the update requests posted for the two changes are delivered.
        shadowOf(Looper.getMainLooper()).idle()
        // Two family changes produce two updates, both for the same cell.
        assertEquals(listOf<PersonalTabCell>(cell, cell), updates)
        assertTrue(runBlocking { cell.shouldShow() })

        val holder = TabItemViewHolder(TextView(app))
        cell.onBindViewHolder(holder)
        assertEquals("Home network", holder.title.text.toString())
        // Home 12 is current, so its id is appended as the homeId query parameter.
        assertEquals(listOf("miniApp godzilla://MINI_APP_ID/pages/home-network/index?homeId=12"), click(cell))

        // After onDestroy, a further home switch adds no update and the count stays at 2.
        cell.onDestroy()
        family.switchHome(13, "Other")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, updates.size)
    }

    @Test
    fun rowStaysHiddenAndLogsTheFirstFailingCondition() {
        val cell = attachedCell()
        assertFalse(runBlocking { cell.shouldShow() })
        family.switchHome(12, "Home")
        assertFalse(runBlocking { cell.shouldShow() })
        family.changeRole(true)
        // commit writes the preference synchronously, so the flag is stored before shouldShow
        // reads it.
        app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
            .putBoolean("is_home_network_entry_show", false).commit()
        assertFalse(runBlocking { cell.shouldShow() })
        // Keeps the text after "reason=" in each log under the tag. There is one reason per call,
        // in check order: no home, not admin, then the flag set to false.
        val reasons = ShadowLog.getLogsForTag(HomeNetworkCell.LOG_TAG).map { it.msg.substringAfter("reason=") }
        assertEquals(listOf("no_current_home", "current_home_not_admin", "resolved_ng_value_false"), reasons)
        cell.onDestroy()
    }

    @Test
    fun noHomeOpensTheBarePage() {
        val cell = attachedCell()
        assertEquals(listOf("miniApp godzilla://MINI_APP_ID/pages/home-network/index"), click(cell))
        cell.onDestroy()
    }
}
