/*
 * Covers A2UILynxOverlay, A2UIBridgeModule and the two A2UI services against a resumed
 * ComponentActivity. Module results arrive through a bridge Callback, and dialog work is posted to
 * the main looper, so each step idles it before asserting. openUrl work runs on BackgroundExecutor
 * and is awaited before the started Activity is read. With a HostContext the module shows dialogs
 * and opens URLs. Without one, pickers answer 0 and openUrl starts nothing.
 */
package com.calverex.smart.a2ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.calverex.smart.a2ui.api.A2UIRenderService
import com.calverex.smart.a2ui.api.A2UIStartConfigService
import com.calverex.smart.a2ui.bridge.A2UIBridgeModule
import com.calverex.smart.country.select.activity.CountryListActivity
import com.zenlafen.react.bridge.Callback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.BackgroundExecutor
import unnamed.HostContext
import unnamed.ServiceLocator
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The A2UI overlay element, the bridge module and the A2UI services. */
@RunWith(RobolectricTestRunner::class)
class A2UITest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // as the Lynx host does: the element is made with its context, then its view is created
    private fun overlay() = A2UILynxOverlay::class.java.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }
        .newInstance(activity).apply { initialize() }

    private fun module(host: Boolean) = A2UIBridgeModule(activity, if (host) HostContext() else null)

    /**
     * Each callback invocation is stored as one list. A cancelled or hostless picker shows as [0],
     * a confirmed one as [1, ...].
     */
    private fun results(): Pair<Callback, MutableList<List<Any?>>> {
        val got = ArrayList<List<Any?>>()
        return Callback { got += it.toList() } to got
    }

    /**
     * Queues a marker task on BackgroundExecutor after the openUrl work and waits up to 5 s for it
     * to run.
     */
    private fun drainBackground() {
        val done = CountDownLatch(1)
        BackgroundExecutor.instance.execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun overlayLiftsOverThePageClampsItsLevelAndHidesOnBack() {
        val ui = overlay()
        ui.setOverlayMode("page")
        // Level 7 is clamped to translationZ 4, and level 0 below gives 1.
        ui.setOverlayLevel(7)
        ui.setOverlayVisible(true)
        assertSame(activity.findViewById(android.R.id.content), ui.view.parent)
        assertEquals(4f, ui.view.translationZ, 0f)
        // While visible the overlay registers an enabled back callback. A back press detaches the
        // view and disables the callback again.
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        activity.onBackPressedDispatcher.onBackPressed()
        assertNull(ui.view.parent)
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        ui.setOverlayLevel(0)
        assertEquals(1f, ui.view.translationZ, 0f)
    }

    @Test
    fun overlayWithoutModeUsesTheDecorView() {
        val ui = overlay()
        // With no mode set the view attaches to the window's decor view, and destroy detaches it
        // even with a child added.
        ui.layout()
        ui.setOverlayVisible(true)
        assertSame(activity.window.decorView, ui.view.parent)
        ui.view.addView(View(activity))
        ui.destroy()
        assertNull(ui.view.parent)
    }

    @Test
    fun servicesAreFoundByTheirAbstractNames() {
        // Each implementation is found by the name of its abstract service class.
        assertTrue(ServiceLocator.findService(A2UIRenderService::class.java.name) is A2UIRenderServiceImpl)
        assertTrue(ServiceLocator.findService(A2UIStartConfigService::class.java.name) is A2UIStartConfigServiceImpl)
    }

    @Test
    fun pickersAnswerTheirCallbacks() {
        val (cb, got) = results()
        module(false).openLocationPicker(null, cb)
        module(false).openDateTimePicker({ hashMapOf("mode" to "date") }, cb)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(listOf<Any?>(0), listOf<Any?>(0)), got)

        // The value 200 exceeds max 150, so confirming answers 150, the value clamped to the
        // maximum.
        module(true).openDateTimePicker({ hashMapOf("value" to 200, "min" to 0, "max" to 150, "mode" to "date") }, cb)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(150L, dialog.datePicker.maxDate)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any?>(1, 150L), got.last())

        // Cancelling a picker opened with only a mode answers [0].
        module(true).openDateTimePicker({ hashMapOf("mode" to "date") }, cb)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any?>(0), got.last())
    }

    @Test
    fun alertShowsItsTitleAndAnswersConfirm() {
        val (cb, got) = results()
        module(true).showAlert({ hashMapOf("title" to "T") }, cb)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("T", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Confirm answers the callback exactly once, with [1].
        assertEquals(listOf(listOf<Any?>(1)), got)
    }

    @Test
    fun openUrlOpensHttpsOnlyForAHostPage() {
        // An ftp URL with a host and an https URL without one both start nothing.
        module(true).openUrl("ftp://x")
        module(false).openUrl("https://a.b/c")
        drainBackground()
        assertNull(shadowOf(activity).nextStartedActivity)
        module(true).openUrl("https://a.b/c")
        drainBackground()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://a.b/c", started.dataString)
        // This https address opens CountryListActivity instead of a VIEW intent.
        module(true).openUrl("https://country_list")
        drainBackground()
        assertEquals(CountryListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
