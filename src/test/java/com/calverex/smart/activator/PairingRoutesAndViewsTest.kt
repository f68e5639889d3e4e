/*
 * Robolectric tests run single-pair routing, the auto-scan failure item, the room chooser list,
 * the pairing assistant entry and the activity-scoped view-model store against a real
 * FragmentActivity. The routing test first seeds shared static state: the scan cache, device auth
 * properties, the started-task list and the 5G cache. It then calls route and idles the main
 * looper, so anything route posted runs before tasks and callback results are read. The view tests
 * build each view on the activity, click its children directly and read back listener counts, text
 * and colours.
 */
package com.calverex.smart.activator

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.sdk.os.ThingOSDevice
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.home.entrance.autoscan.itemview.AutoScanHealthItemView
import com.calverex.smart.activator.home.entrance.autoscan.itemview.ItemType
import com.calverex.smart.activator.search.result.ui.adapter.BindRoomItemAdapter
import com.calverex.smart.activator.search.result.ui.fragment.RequireActivityStore
import com.calverex.smart.activator.ui.kit.R
import com.calverex.smart.activator.ui.kit.singlepair.SinglePairTargetRouter
import com.calverex.smart.activator.ui.kit.widgets.pairingassistant.PairingAssistantEntryView
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.plugin.tuniblepairingmanager.help.single.Support5GReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ActivatorType
import unnamed.RoomItem
import unnamed.ScanCache
import unnamed.ScanStopCallback
import unnamed.SinglePairRouteTask

/** Single-pair routing, auto-scan item, room chooser, assistant entry, activity store. */
@RunWith(RobolectricTestRunner::class)
class PairingRoutesAndViewsTest {
    /**
     * One activity, created through setup(), serves every test here as the routing host, the view
     * context and the fragment host.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Builds a scan bean offering the given activator types and also puts discover data for its id
     * into the shared ScanCache; a bean built without this helper has no such entry.
     */
    private fun ble(id: String, vararg types: ActivatorType) = ThingActivatorScanDeviceBean(id).apply {
        supprotActivatorTypeList = types.toList()
        ScanCache.discoverDevices[id] = ScanCache.DiscoverDeviceData(ScanDeviceBean(-50))
    }

    @Test
    fun pairableDevicesArePostedWithTheirFiveGAnswer() {
        SinglePairRouteTask.started.clear()
        val results = ArrayList<Boolean>()
        val callback = object : SinglePairTargetRouter.RouteCallback {
            override fun onResult(success: Boolean) {
                results.add(success)
            }
        }
        // An empty id, a type list containing BLE_CAT1, and a bean with no scan data, gateway type
        // or matter all return false. Only the first call passes the callback, and the later list
        // of exactly three results shows it was never called.
        assertFalse(SinglePairTargetRouter.route(activity, ThingActivatorScanDeviceBean(""), callback))
        assertFalse(SinglePairTargetRouter.route(activity, ble("cat", ActivatorType.SINGLE_BLE, ActivatorType.BLE_CAT1)))
        assertFalse("no scan data, gateway or matter", SinglePairTargetRouter.route(activity,
            ThingActivatorScanDeviceBean("x").apply { supprotActivatorTypeList = listOf(ActivatorType.SINGLE_BLE) }))

        // A bean whose scan device types include LOCAL_GATEWAY is routed with no scan-cache entry
        // and no activator types.
        val gateway = ThingActivatorScanDeviceBean("gw").apply { scanDeviceTypeList = listOf(ScanStopCallback.LOCAL_GATEWAY) }
        assertTrue(SinglePairTargetRouter.route(activity, gateway, callback))
        // Only s1 gets auth properties, a one-entry map with value 1; s2 gets none, which decides
        // which target is started with 5G support.
        ThingOSDevice.authProperties["s1"] = mapOf<String, Any>("tyabiu5y4j" to 1)
        assertTrue(SinglePairTargetRouter.route(activity, ble("s1", ActivatorType.SINGLE_BLE), callback))
        assertTrue(SinglePairTargetRouter.route(activity, ble("s2", ActivatorType.BLE_WIFI), callback))
        // Started tasks and callback results are read only after this idle, which runs whatever
        // route posted to the main thread.
        ShadowLooper.idleMainLooper()
        // The three tasks start in call order with targets localGateway, bleSingle and bleDual.
        // Only s1, the bean with auth properties, has support5G true.
        assertEquals(listOf("localGateway" to false, "bleSingle" to true, "bleDual" to false),
            SinglePairRouteTask.started.map { it.target.deviceType to it.support5G })
        assertEquals(listOf(true, true, true), results)
        // Only keys starting with s are compared, so cache entries for other ids cannot affect the
        // check; s2 has no entry at all rather than a false one.
        assertEquals(mapOf("s1" to true), Support5GReader.support5gCache.filterKeys { it.startsWith("s") })

        val refuse = object : SinglePairTargetRouter.RouteGuard {
            override fun canProceed() = false
        }
        // With a guard whose canProceed is false, route still returns true. After idling, no
        // fourth task has started and the callback's last result is false.
        assertTrue(SinglePairTargetRouter.route(activity, gateway, callback, refuse))
        ShadowLooper.idleMainLooper()
        assertEquals(3, SinglePairRouteTask.started.size)
        assertEquals(false, results.last())
    }

    @Test
    fun autoScanFailureItemRunsItsRecovery() {
        // Built with a null attribute set; its recovery button is the first child of its first
        // child.
        val item = AutoScanHealthItemView(activity, null)
        var hit = 0
        item.setOnRecoveryClickListener { hit++ }
        ((item.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        // A single click gives exactly one listener call, and the item reports the search-device
        // failure type.
        assertEquals(1, hit)
        assertEquals(ItemType.SEARCH_DEVICE_FAILURE_ITEM, item.type)
    }

    @Test
    fun roomChooserMarksTheChosenRoom() {
        val chosen = ArrayList<String?>()
        val adapter = BindRoomItemAdapter()
        adapter.context = activity
        // Three rows with a null in the middle; only Kitchen starts selected.
        adapter.items = listOf(RoomItem(RoomBean(1, "Kitchen"), true), null, RoomItem(RoomBean(2, "Bed"), false))
        // The listener records the name of each room the user picks.
        adapter.itemListener = unnamed.RoomSelectListener { chosen.add(it.name) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // Measures and lays out the list at 1080 by 1920 before every lookup so holders exist for
        // current positions, then returns the type_name view of row i.
        fun name(i: Int): TextView { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(com.calverex.smart.activator.search.result.R.id.type_name) }
        assertEquals("Kitchen", name(0).text.toString())
        // A selected row shows white text, an unselected row 0xFF333333.
        assertEquals(Color.WHITE, name(0).currentTextColor)
        assertEquals(0xFF333333.toInt(), name(2).currentTextColor)

        // Clicking Bed reports it once and moves the white colour from Kitchen to Bed, so only one
        // row is selected at a time.
        name(2).performClick()
        assertEquals(listOf<String?>("Bed"), chosen)
        assertEquals(0xFF333333.toInt(), name(0).currentTextColor)
        assertEquals(Color.WHITE, name(2).currentTextColor)

        // While the list updates the row's holder has no position, and the click is ignored.
        val kitchen = name(0)
        // No measure or layout follows this call, so the Kitchen view taken before it is clicked
        // while the change is still pending.
        adapter.notifyDataSetChanged()
        kitchen.performClick()
        assertEquals(listOf<String?>("Bed"), chosen)
    }

    @Test
    fun assistantEntryReportsClicksAndTakesTheIconFont() {
        val entry = PairingAssistantEntryView(activity)
        var clicks = 0
        // A click before any listener is set must not throw, and it is not counted afterwards.
        entry.findViewById<ViewGroup>(R.id.btn_pairing_assistant_entry).performClick()
        entry.setOnEntryClickListener(object : PairingAssistantEntryView.OnEntryClickListener {
            override fun onClick() {
                clicks++
            }
        })
        entry.findViewById<ViewGroup>(R.id.btn_pairing_assistant_entry).performClick()
        // Only the click made after setOnEntryClickListener is counted.
        assertEquals(1, clicks)
        // The icon view must hold exactly this one character.
        assertEquals("\uf34f", entry.findViewById<TextView>(R.id.tv_pairing_assistant_entry_icon).text.toString())
    }

    @Test
    fun fragmentsShareTheActivityStoreWhileAttached() {
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it already has its host activity when
        // the store is requested.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // For an attached fragment the returned store is the same instance as the activity's
        // viewModelStore.
        assertSame(activity.viewModelStore, RequireActivityStore(fragment).invoke())
        try {
            // A fragment that was never added has no activity, so invoke must throw
            // IllegalStateException; reaching the next line fails the test.
            RequireActivityStore(Fragment()).invoke()
            throw AssertionError("detached fragment")
        } catch (expected: IllegalStateException) {
        }
    }
}
