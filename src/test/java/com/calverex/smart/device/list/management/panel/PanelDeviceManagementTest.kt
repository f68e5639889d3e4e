/*
 * Tests the panel device management screen against a shared in-memory repository of ten devices.
 * The cases cover opening the screen by route, showing the room name from a faked room server,
 * limiting selection to nine devices, and saving a reordered grid when leaving. They also cover
 * reporting a failed save and dropping drag support when a cube HTTP bridge plugin is present.
 * Each test launches the activity with its own extras and inspects its binding and adapter
 * directly.
 */
package com.calverex.smart.device.list.management.panel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.calverex.sdk.api.IThingCubeHttpBridge
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.commonbiz.family.FamilyManagerPipeline
import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.home.adv.api.bean.PanelDeviceItemUIBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.PanelDeviceManagementRepository
import unnamed.RoomRepository
import unnamed.RouteNavigator

/** The panel device management screen, its route, binding and view model factory. */
@RunWith(RobolectricTestRunner::class)
class PanelDeviceManagementTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun devices() {
        // The repository list is static, so it is emptied before ten devices, d1 to d10 in room
        // 42, are added for each test.
        PanelDeviceManagementRepository.devices.clear()
        for (i in 1..10) {
            PanelDeviceManagementRepository.devices.add(PanelDeviceItemUIBean("d$i", "Device $i", 42))
        }
    }

    @After
    fun reset() = PluginManager.register(IThingCubeHttpBridge::class.java, null)

    private fun launch(vararg extras: Pair<String, Any>): PanelDeviceManagementActivity {
        val intent = Intent(app, PanelDeviceManagementActivity::class.java)
        for ((key, value) in extras) {
            // Only Long and Boolean values are copied, and a value of any other type is skipped
            // without error.
            when (value) {
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
            }
        }
        return Robolectric.buildActivity(PanelDeviceManagementActivity::class.java, intent).setup().get()
    }

    @Test
    fun routeOpensTheScreenWithTheExtras() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val extras = Bundle().apply { putLong("gid", 5L) }
        assertTrue(RouteNavigator.route(caller, "panel_device_management", extras, 0))
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(PanelDeviceManagementActivity::class.java.name, started.component!!.className)
        assertEquals(5L, started.getLongExtra("gid", 0))
        // Any other url starts nothing.
        PanelDeviceManagerApp().route(caller, "other", extras, 0)
        assertNull(shadowOf(caller).nextStartedActivity)
    }

    @Test
    fun screenShowsTheDevicesUnderTheRoomName() {
        app.getSharedPreferences("family_manager", Context.MODE_PRIVATE).edit().putLong("current_home_id", 7L).apply()
        // Storing 7 and running the family pipeline makes home 7 current. Requesting room groups
        // for home 7 then serves the Kitchen room, id 42, whose name the screen shows in its
        // toolbar.
        FamilyManagerPipeline().run()
        RoomRepository.server[7L] = listOf(RoomGroupBean("", listOf(RoomBean(42, "Kitchen"))))
        RoomRepository().requestRoomGroups(7L, object : IResponse<ArrayList<RoomGroupBean>> {
            override fun onSuccess(result: ArrayList<RoomGroupBean>) {}
            override fun onError(errorCode: String?, errorMsg: String?) {}
        })
        val screen = launch("roomId" to 42L, "isAddDiyHome" to false)
        assertEquals("Kitchen", (screen.binding.toolbar.getChildAt(1) as TextView).text.toString())
        assertEquals(10, screen.adapter.items.size)
        // Room ids are keyed as strings in the adapter's name map.
        assertEquals(mapOf("42" to "Kitchen"), screen.adapter.roomNames)
        // With nothing selected, move-to-top is disabled. Add-home is hidden because isAddDiyHome
        // is false.
        assertFalse(screen.binding.tvMoveTop.isEnabled)
        assertEquals(android.view.View.GONE, screen.binding.tvAddHome.visibility)
        assertEquals("drag and spacing", 2, screen.binding.recyclerView.itemDecorationCount)
    }

    @Test
    fun selectsAtMostNineDevices() {
        val screen = launch()
        val items = screen.adapter.items
        assertTrue(screen.toggleSelect(items[0]))
        assertTrue(screen.binding.tvRemoveDevices.isEnabled)
        // A new bean with the same id d1 counts as the selected item, so this call toggles it off
        // and returns false.
        assertFalse(screen.toggleSelect(PanelDeviceItemUIBean("d1")))
        assertFalse(screen.binding.tvRemoveDevices.isEnabled)
        // Toggling items 0 to 8 selects nine devices, which disables further selection.
        for (i in 0 until 9) screen.toggleSelect(items[i])
        assertFalse(screen.adapter.selectable)
        // The tenth device is refused with a toast and stays unselected. Deselecting one device
        // afterwards re-enables selection.
        assertFalse(screen.toggleSelect(items[9]))
        assertFalse(items[9].select)
        assertEquals(screen.getString(2132025909), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.toggleSelect(items[0]))
        assertTrue(screen.adapter.selectable)
    }

    @Test
    fun reorderedGridIsSavedOnLeaving() {
        val screen = launch("gid" to 3L)
        // swap(1, 1) changes nothing and records no change.
        screen.swap(1, 1)
        assertFalse(screen.orderChanged)
        // Moving the first item to index 2 shifts d2 and d3 up rather than exchanging d1 with d3.
        screen.swap(0, 2)
        assertEquals(listOf("d2", "d3", "d1", "d4"), screen.adapter.items.take(4).map { it.panelDeviceId })
        screen.confirmExit()
        // Confirming the exit dialog saves the order under group id 3 and finishes the screen once
        // the main looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("d2", PanelDeviceManagementRepository.orders[3L]!![0])
        assertTrue(screen.isFinishing)
    }

    @Test
    fun failedSaveIsShownAndCancelLeavesWithoutSaving() {
        val screen = launch()
        screen.swap(0, 1)
        // Without a gid extra the save targets group 0, so it fails with this message and the
        // screen stays open.
        screen.saveOrder()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("group 0 not found", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        screen.confirmExit()
        // The negative button leaves without saving.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noDragWithTheCubeBridgeAndUnknownModelsAreRefused() {
        PluginManager.register(IThingCubeHttpBridge::class.java, object : IThingCubeHttpBridge {})
        // With the cube bridge present, only one decoration is added and there is no drag.
        assertEquals(1, launch().binding.recyclerView.itemDecorationCount)
        // The factory rejects view model classes it does not know.
        assertThrows(IllegalArgumentException::class.java) { ViewModelFactory().create(OtherModel::class.java) }
    }

    class OtherModel : ViewModel()
}
