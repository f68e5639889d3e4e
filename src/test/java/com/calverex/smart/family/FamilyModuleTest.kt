/*
 * Tests the family startup step and two RecyclerView adapters under Robolectric. list hosts an
 * adapter in a RecyclerView measured and laid out at 1080 by 1920 so rows exist as view holders,
 * relayout repeats that pass after data changes, and row fetches the item view at a position. The
 * role test wires FamilyRightAdapter to a RoleSettingPresenter's listener and checks selection in
 * both; the member test registers AvatarService, which logs each requested drawable id in the
 * shared asked list, and checks row contents and clicks.
 */
package com.calverex.smart.family

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.ModuleTable
import com.calverex.smart.api.start.LauncherApplicationAgent
import com.calverex.smart.family.bean.CustomRole
import com.calverex.smart.family.bean.MemberBean
import com.calverex.smart.family.familymember.adapter.FamilyRightAdapter
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.FamilyMemberAdapter
import com.calverex.smart.theme.dynamic.resource.api.AbsDynamicDrawableService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.FamilyInitTask
import unnamed.HomeManager
import unnamed.RoleSettingPresenter
import unnamed.ServiceRegistry

/** The family startup step, the role picker and the member list. */
@RunWith(RobolectricTestRunner::class)
class FamilyModuleTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun list(adapter: RecyclerView.Adapter<*>) = RecyclerView(app).apply {
        layoutManager = LinearLayoutManager(app)
        this.adapter = adapter
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }

    /**
     * Rows rebound after a change exist only after another layout pass, so tests call this before
     * reading them again.
     */
    private fun RecyclerView.relayout() = apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    /**
     * The !! fails the test at once when no row is laid out at that position.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun startupRegistersTheOneFamilyInitTaskOnce() {
        assertTrue(FamilyPipeLine::class.java in ModuleTable.STARTUP)
        // Running the pipeline twice still leaves exactly one FamilyInitTask in the launcher, the
        // shared Holder instance.
        FamilyPipeLine().run()
        FamilyPipeLine().run()
        val tasks = LauncherApplicationAgent.getInstance().tasks.filterIsInstance<FamilyInitTask>()
        assertEquals(listOf(FamilyInitTask.Holder.INSTANCE), tasks)

        // The task brings back the home the app last had.
        app.getSharedPreferences("family_manager", Context.MODE_PRIVATE).edit().putLong("current_home_id", 9L).commit()
        // The task reads current_home_id from the family_manager preferences, so the 9 written
        // above becomes HomeManager's current home.
        FamilyInitTask.Holder.INSTANCE.run()
        assertEquals(9L, HomeManager.getCurrentHomeId())
    }

    @Test
    fun roleRowsSelectOneRoleAndHideTheArrowRows() {
        // The presenter starts for member 42 with role 5, so any other value shows that a row
        // click reached it.
        val presenter = RoleSettingPresenter(42L, 5)
        val custom = CustomRole()
        val adapter = FamilyRightAdapter()
        adapter.context = app
        adapter.listener = presenter.listener
        // Row 3 has no description; the checks below show it is the only one with a visible arrow.
        adapter.menuItems = arrayListOf(
            FamilyRightAdapter.MenuItem(0, "Admin", "all"), FamilyRightAdapter.MenuItem(1, "Member", "some"),
            FamilyRightAdapter.MenuItem(2, "Custom", "chosen"), FamilyRightAdapter.MenuItem(3, "Rooms", null))
        adapter.menuItems[1].customRole = custom
        val list = list(adapter)
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.iv_item_right_arrow_icon).visibility)
        assertEquals(View.VISIBLE, list.row(3).findViewById<View>(R.id.iv_item_right_arrow_icon).visibility)

        // Clicking the arrow row leaves role 5 and selects no row.
        list.row(3).performClick()
        assertEquals("arrow rows choose nothing", 5, presenter.selectedRole)
        assertTrue(adapter.menuItems.none { it.selected })

        // Row order is not role order: row 1 gives role 0, row 0 gives role 1 and row 2 gives -1,
        // and row 1 also hands over member 42 and its custom role.
        list.row(1).performClick()
        list.relayout()
        assertEquals(listOf(false, true, false, false), adapter.menuItems.map { it.selected })
        assertEquals(0, presenter.selectedRole)
        assertEquals(42L, presenter.memberId)
        assertSame(custom, presenter.selectedCustomRole)
        assertTrue(list.row(1).findViewById<ImageView>(R.id.iv_item_check_icon).isSelected)
        // Once a role is chosen, the arrow row becomes invisible and disabled.
        assertEquals(View.INVISIBLE, list.row(3).visibility)
        assertFalse(list.row(3).isEnabled)

        list.row(0).performClick()
        assertEquals(1, presenter.selectedRole)
        list.relayout()
        // Row 2 reports -1 and becomes the only selected row.
        list.row(2).performClick()
        assertEquals(-1, presenter.selectedRole)
        assertEquals(listOf(false, false, true, false), adapter.menuItems.map { it.selected })

        // A row tapped while the list updates has no position and chooses nothing.
        list.relayout()
        // The row is taken before the notify and clicked before any relayout, so the list has not
        // rebound it yet.
        val admin = list.row(0)
        adapter.notifyDataSetChanged()
        admin.performClick()
        assertEquals(-1, presenter.selectedRole)
        assertEquals(listOf(false, false, true, false), adapter.menuItems.map { it.selected })
    }

    /**
     * Records each requested id in the companion's asked list and returns no Uri.
     */
    class AvatarService : AbsDynamicDrawableService() {
        override fun getDrawableUri(resId: Int): Uri? {
            asked.add(resId)
            return null
        }
    }

    companion object {
        /**
         * Kept in the companion because the service is registered by class, not instance, and
         * still has to report back to the test.
         */
        val asked = ArrayList<Int>()
    }

    @Test
    fun memberRowsShowNameAndAccountAndReportClicks() {
        ServiceRegistry.getInstance().register(AbsDynamicDrawableService::class.java.name, AvatarService::class.java)
        // Ann has an empty account and no head image, Bob has both; the checks show only Ann's
        // account row is hidden and only Ann asks for the default avatar.
        val ann = MemberBean().apply { memberName = "Ann"; account = "" }
        val bob = MemberBean().apply { memberName = "Bob"; account = "b@x"; headUrl = "file:///none.png" }
        val adapter = FamilyMemberAdapter(app, arrayListOf(ann, bob))
        val clicked = ArrayList<MemberBean>()
        adapter.itemClickListener = FamilyMemberAdapter.OnItemClickListener { clicked.add(it) }
        val list = list(adapter)
        // Runs tasks queued on the main looper so rows are fully bound before their views are
        // read.
        ShadowLooper.idleMainLooper()
        val annRow = list.row(0)
        assertEquals("Ann", annRow.findViewById<TextView>(R.id.tv_member_name).text.toString())
        assertEquals(View.GONE, annRow.findViewById<View>(R.id.tv_member_account).visibility)
        assertEquals(View.GONE, annRow.findViewById<View>(R.id.iv_admin_badge).visibility)
        assertEquals(View.GONE, annRow.findViewById<View>(R.id.iv_right_arrow_icon).visibility)
        val bobAccount = list.row(1).findViewById<TextView>(R.id.tv_member_account)
        assertEquals(View.VISIBLE, bobAccount.visibility)
        assertEquals("b@x", bobAccount.text.toString())

        list.row(1).performClick()
        list.row(0).performClick()
        assertEquals(listOf(bob, ann), clicked)
        assertEquals("only the member without a head image asks for the default avatar",
            listOf(R.drawable.personal_user_icon_default), asked)
        // A null member list gives zero rows instead of failing.
        assertEquals(0, FamilyMemberAdapter(app, null).itemCount)
    }
}
