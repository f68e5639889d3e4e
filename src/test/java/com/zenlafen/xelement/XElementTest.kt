/*
 * Robolectric tests for the swiper and picker-column element views and for the custom element
 * behaviour bundle. The swiper helper fills the pager with plain views and lays the swiper out at
 * 1000×500, and touch sends synthetic events at a fixed y of 100, so the tests can follow drag
 * translation and the bounce back. The picker helper attaches the column host to an activity, and
 * the tests idle the main looper before reading the wheel, since labels reach it through posted
 * work. The last test registers behaviours with the generator and checks that the bundle returns
 * them as new lists.
 */
package com.zenlafen.xelement

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.ui.text.FlattenUIText
import com.zenlafen.tasm.behavior.ui.text.UIText
import com.zenlafen.xelement.pickerview.GZLWheelView
import com.zenlafen.xelement.pickerview.PickerViewColumnHostView
import com.zenlafen.xelement.swiper.GZLSwiperView
import com.zenlanex.xelement.GzlCustomElementBehaviors
import com.zenlanex.xelement.registry.BehaviorGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The swiper and picker column element views and the custom element behaviour bundle. */
@RunWith(RobolectricTestRunner::class)
class XElementTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * The host becomes the content of a live activity, so it is attached to a window.
     */
    private fun attachedPicker() = PickerViewColumnHostView(ctx).also {
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it)
    }

    private fun swiper(pages: Int) = GZLSwiperView(ctx).apply {
        repeat(pages) { viewPager.addView(View(ctx)) }
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 500)
    }

    /**
     * Down time and meta state are 0; only the action and x change between calls.
     */
    private fun GZLSwiperView.touch(action: Int, x: Float) =
        dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100f, 0))

    @Test
    fun swiperShowsDotsAndBouncesAtTheFirstPageOnly() {
        val view = swiper(3)
        // The swiper has three children: the third holds the dots and starts hidden, and the
        // second is the overlay layer checked below.
        assertEquals(3, view.childCount)
        assertEquals(View.GONE, view.getChildAt(2).visibility)
        view.syncIndicatorCount(3)
        view.setSelected(1)
        val dots = view.getChildAt(2) as android.view.ViewGroup
        val colors = (0 until 3).map { (dots.getChildAt(it).background as GradientDrawable).color!!.defaultColor }
        // Selecting index 1 colours its dot #2F2F2F and the other dots #8A8A8A.
        assertEquals(listOf(Color.parseColor("#8A8A8A"), Color.parseColor("#2F2F2F"), Color.parseColor("#8A8A8A")), colors)

        view.touch(MotionEvent.ACTION_DOWN, 100f)
        view.touch(MotionEvent.ACTION_MOVE, 200f)
        // Dragging right by 100 on the first page pulls the pager past its start, which is the
        // bounce.
        assertTrue(view.viewPager.translationX > 0f)
        // The overlay layer moves with the pager by exactly the same amount.
        assertEquals(view.viewPager.translationX, view.getChildAt(1).translationX, 0f)
        view.touch(MotionEvent.ACTION_UP, 200f)
        // After release, the bounce animates back to 0 within 300 ms of looper time.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(0f, view.viewPager.translationX, 0f)

        view.touch(MotionEvent.ACTION_DOWN, 200f)
        view.touch(MotionEvent.ACTION_MOVE, 100f)
        // A drag the other way produces no translation.
        assertEquals(0f, view.viewPager.translationX, 0f)
        view.setCircular(true)
        view.touch(MotionEvent.ACTION_DOWN, 100f)
        view.touch(MotionEvent.ACTION_MOVE, 200f)
        // In circular mode the same right drag no longer bounces.
        assertEquals(0f, view.viewPager.translationX, 0f)
        val overlay = View(ctx)
        view.addOverlay(overlay, 99)
        // addOverlay places the view in the second child, the layer that moves with the pager.
        assertSame(view.getChildAt(1), overlay.parent)
    }

    @Test
    fun pickerColumnShowsOptionLabelsAndClampsTheSelection() {
        val host = attachedPicker()
        val wheel = host.getChildAt(0) as GZLWheelView
        val settled = ArrayList<Int>()
        host.setOnSelectionSettled { settled += it }
        // A UIText whose view is coloured red, to check that the colour carries over to the wheel
        // item.
        val styled = UIText(ctx).apply { initialize(); originText = "C"; view.setTextColor(Color.RED) }
        listOf("A", "B").forEachIndexed { i, t -> host.addOptionNode(FlattenUIText().apply { originText = t }, i) }
        host.addOptionNode(styled, 2)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("A", "B", "C"), wheel.items.map { it.text })
        assertEquals(Color.RED, wheel.items[2].textColor)
        // Index 5 with three options is clamped to the last index, 2, and the settled callback
        // receives the clamped value once.
        host.setSelectedIndex(5, true)
        assertEquals(listOf(2), settled)
        assertEquals(2, wheel.selectedIndex)

        // removeAllViews drops the options but keeps the wheel attached to the host, which then
        // shows a single '—' item.
        host.removeAllViews()
        assertSame(host, wheel.parent)
        assertEquals(listOf("—"), wheel.items.map { it.text })
    }

    @Test
    fun pickerColumnMovesAnOptionReAddedPastTheEnd() {
        val host = attachedPicker()
        val wheel = host.getChildAt(0) as GZLWheelView
        val nodes = listOf("A", "B", "C").map { FlattenUIText().apply { originText = it } }
        nodes.forEachIndexed { i, n -> host.addOptionNode(n, i) }
        // Re-adding node A at index 5, past the end, moves it to the end instead of duplicating
        // it, so A, B, C becomes B, C, A.
        host.addOptionNode(nodes[0], 5)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("B", "C", "A"), wheel.items.map { it.text })
    }

    @Test
    fun pickerColumnRetriesBlankLabelsAtMostEightTimes() {
        val host = attachedPicker()
        var asked = 0
        // The resolver always returns null, so the label stays blank and the column keeps
        // retrying.
        host.optionLabelResolver = { asked++; null }
        host.addOptionNode(FlattenUIText(), 0)
        repeat(20) { ShadowLooper.idleMainLooper() }
        // Twenty idle passes give nine calls: the first attempt plus at most eight retries.
        assertEquals(9, asked)
    }

    @Test
    fun behaviourBundleCopiesTheGeneratedListAndRetriesAnEmptyOne() {
        val bundle = GzlCustomElementBehaviors()
        // The bundle is empty before registration; the later call still sees the registered list,
        // so an empty result is not kept.
        assertEquals(emptyList<Behavior>(), bundle.create())
        val list = listOf(Behavior("x-swiper"), Behavior("x-picker-view-column"))
        list.forEach { BehaviorGenerator.register(it) }
        val first = bundle.create()
        assertEquals(list, first)
        // Each call returns a new list equal to the registered one.
        assertNotSame(first, bundle.create())
    }
}
