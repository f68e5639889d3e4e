/*
 * Tests ScanResultGetter lookups against the static ScanCache, and DiscoverPopupController, which
 * turns batches of scanned devices into a popup state. A first batch shows only after 800 ms.
 * Several devices become Multiple, listed strongest signal first. One device becomes Single with a
 * five-second countdown that adds it through the Callback. Signal strength comes from
 * ScanCache.discoverDevices, which device() fills and which is cleared before each test.
 */
package com.calverex.smart.activator

import android.view.LayoutInflater
import android.view.View
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.utils.ScanResultGetter
import com.calverex.smart.activator.ui.kit.R
import com.calverex.smart.activator.ui.kit.dialog.discover.DiscoverPopupController
import com.calverex.smart.activator.ui.kit.dialog.discover.DiscoverPopupState
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.sdk.bean.ThingMatterDiscovery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.ScanCache
import java.util.concurrent.TimeUnit

/** Scan results by unique id, the devices-found popup. */
@RunWith(RobolectricTestRunner::class)
class DiscoverPopupTest {
    private val added = ArrayList<String>()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only a given rssi writes a cache entry. Without one, an entry already cached for the id is
     * left as it was.
     */
    private fun device(id: String, rssi: Int? = null) = ThingActivatorScanDeviceBean(id).apply {
        name = "Dev $id"
        rssi?.let { ScanCache.discoverDevices[id] = ScanCache.DiscoverDeviceData(ScanDeviceBean(it)) }
    }

    private fun popup() = DiscoverPopupController(
        LayoutInflater.from(app).inflate(R.layout.activator_discover_popup, null),
        object : DiscoverPopupController.Callback {
            override fun onAddDevice(uniqueId: String) {
                added.add(uniqueId)
            }
        })

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Before
    fun clear() = ScanCache.discoverDevices.clear()

    @Test
    fun scanResultsAreFoundByUniqueId() {
        val discovery = ThingMatterDiscovery()
        ScanCache.matterDiscoveries["u1"] = discovery
        assertSame(discovery, ScanResultGetter.getMatterDiscoveryByUniqueId("u1"))
        assertNull(ScanResultGetter.getMatterDiscoveryByUniqueId(""))
        device("u2", -55)
        assertEquals(-55, ScanResultGetter.getScanDeviceBeanByUniqueId("u2")!!.rssi)
        assertNull(ScanResultGetter.getScanDeviceBeanByUniqueId("u3"))
    }

    @Test
    fun severalDevicesAreListedStrongestFirstAfterTheDelay() {
        val popup = popup()
        val a = device("A", -80)
        val b = device("B", -40)
        // The second A is dropped as a duplicate id and keeps -80, ranking below B at -40. The
        // list is sorted at once, but the state stays Idle until 800 ms pass.
        popup.updateDevices(listOf(a, b, device("A")))
        assertEquals(listOf("B", "A"), popup.adapter.currentList.map { it.uniqueId })
        assertEquals("Devices found", popup.titleView.text.toString())
        assertSame(DiscoverPopupState.Idle, popup.state)
        idle(800)
        assertEquals(DiscoverPopupState.Multiple(listOf("B", "A")), popup.state)
        assertEquals(View.VISIBLE, popup.deviceList.visibility)

        // D has no cache entry and sorts after every device with a signal, giving B, C, A, D. A
        // popup already shown updates without a new delay.
        popup.updateDevices(listOf(a, b, device("C", -60), device("D")))
        assertEquals("4 devices found", popup.titleView.text.toString())
        assertEquals(DiscoverPopupState.Multiple(listOf("B", "C", "A", "D")), popup.state)

        // An empty batch returns to Idle and hides the list.
        popup.updateDevices(emptyList())
        assertSame(DiscoverPopupState.Idle, popup.state)
        assertEquals(View.GONE, popup.deviceList.visibility)
    }

    @Test
    fun oneDeviceCountsDownAndIsAddedOnce() {
        val popup = popup()
        val c = device("C", -50)
        popup.updateDevices(listOf(c))
        idle(800)
        assertEquals(DiscoverPopupState.Single("C", 5), popup.state)
        assertEquals("Add now (5S)", popup.addButton.text.toString())
        assertEquals("Dev C", popup.singleDeviceName.text.toString())
        idle(1000)
        assertEquals("Add now (4S)", popup.addButton.text.toString())
        // The countdown ends five seconds after Single began, adding C once, hiding the popup and
        // disabling the button.
        idle(4000)
        assertEquals(listOf("C"), added)
        assertSame(DiscoverPopupState.Hidden, popup.state)
        assertFalse(popup.addButton.isEnabled)
        // A click on the disabled button adds nothing while hidden.
        popup.updateDevices(emptyList())
        popup.addButton.performClick()
        assertSame("batches are ignored while adding", DiscoverPopupState.Hidden, popup.state)
        assertEquals(listOf("C"), added)

        // restoreListState brings back Single with a fresh count of 5 and an enabled button, and a
        // manual click adds the device again.
        popup.restoreListState()
        assertEquals(DiscoverPopupState.Single("C", 5), popup.state)
        assertTrue(popup.addButton.isEnabled)
        popup.addButton.performClick()
        assertEquals(listOf("C", "C"), added)
    }
}
