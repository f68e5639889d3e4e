/*
 * Drives the new-construct action dialog and the two new-construct agent screens under
 * Robolectric. showDialog builds an app-construct activity and shows the dialog in it under the
 * tag "construct". The dialog tests check its style, filled buttons and dismissal, and, with pad
 * screen qualifiers, its popup size. The screen tests read each activity's agent view model for
 * its mode and start arguments, and for the automation screen, flow subscriptions bound to the
 * activity's life.
 */
package com.calverex.smart.scene.construct.guide

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ActivityTracker
import unnamed.AgentActivity
import unnamed.DisplayUtils
import unnamed.PadPopupSizer

/** The action dialog, the new-construct screens. */
@RunWith(RobolectricTestRunner::class)
class NewConstructTest {
    @After
    fun background() {
        // The foreground flag is global, and the pad test finds it set after showing the dialog,
        // so it is cleared to keep it from carrying into the next test.
        ActivityTracker.isForeground = false
    }

    private fun showDialog(): Pair<NewConstructAppActivity, NewConstructActionDeviceDialogFragment> {
        val activity = Robolectric.buildActivity(NewConstructAppActivity::class.java).setup().get()
        val dialog = NewConstructActionDeviceDialogFragment()
        dialog.show(activity.supportFragmentManager, "construct")
        // Running pending transactions makes the show take effect at once, so the dialog's binding
        // and window exist when the test reads them.
        activity.supportFragmentManager.executePendingTransactions()
        return activity to dialog
    }

    @Test
    fun dialogShowsFilledButtonsAndClosesOnCloseOrOutside() {
        val (activity, dialog) = showDialog()
        assertEquals(R.style.SceneBaseDialogStyle, dialog.theme)
        val color = ContextCompat.getColor(activity, R.color.scene_add_btn_bg)
        listOf(dialog.binding.primaryButton, dialog.binding.secondaryButton).forEach {
            assertEquals(color, (it.background as GradientDrawable).color!!.defaultColor)
        }
        // On a phone-size screen, touches outside the window do not cancel it; the pad test
        // expects the opposite.
        assertFalse(shadowOf(dialog.dialog).isCancelableOnTouchOutside)
        dialog.binding.closeButton.performClick()
        // The dismissal is committed through the main looper, so the fragment is gone only after
        // idling.
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("construct"))

        val (activity2, dialog2) = showDialog()
        // A fresh dialog checks the other way out: clicking the binding's root view dismisses it
        // too.
        dialog2.binding.root.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity2.supportFragmentManager.findFragmentByTag("construct"))
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp")
    fun onAPadInTheForegroundTheDialogTakesThePopupSize() {
        // The sw800dp qualifiers make this a pad. The container takes half the activity's height
        // and the first size from the pad popup sizer as its width; an activity 1280 px high would
        // give 640.
        val (activity, dialog) = showDialog()
        assertTrue(ActivityTracker.isForeground)
        val lp = dialog.binding.container.layoutParams
        assertEquals(DisplayUtils.activityHeight(activity) / 2, lp.height)
        assertEquals(PadPopupSizer.sizeSpec(activity)[0], lp.width)
        assertTrue(shadowOf(dialog.dialog).isCancelableOnTouchOutside)
    }

    @Test
    fun newAppScreenTalksToTheVibeCodingAgent() {
        val activity = Robolectric.buildActivity(NewConstructAppActivity::class.java).setup().get()
        // The app screen runs the agent in mode 0 with text input and a send value of "0"; its
        // agent key, agent source and source all name the vibe-coding agent.
        assertEquals(0, activity.agentViewModel().mode)
        val args = activity.agentViewModel().arguments
        assertEquals(listOf("agent_ai_vibe_coding", "agent_ai_vibe_coding", "agent_ai_vibe_coding", "text", "0"),
            listOf("agentKey", "agent_source", "source", "inputMode", "send").map { args.getString(it) })
        val title = activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as TextView }
        assertEquals(activity.getString(R.string.scene_new_construct_app), title.text.toString())
    }

    @Test
    fun newAutomationScreenStartsTheSceneAgentAndCollectsWhileAlive() {
        val controller = Robolectric.buildActivity(NewConstructAutomationActivity::class.java).setup()
        val model = controller.get().agentViewModel()
        assertEquals(1, model.mode)
        assertEquals("agent_ai_scene", model.arguments.getString("agentKey"))
        assertEquals(AgentActivity.AgentViewModel.STATE_STARTED, model.sceneState.value)
        // The collectors start only after the main looper runs; each flow then has exactly one.
        ShadowLooper.idleMainLooper()
        assertEquals(1, model.sceneFlow.subscriptionCount.value)
        assertEquals(1, model.sceneState.subscriptionCount.value)
        // Destroying the activity ends the sceneFlow collector, so its count drops to zero once
        // the looper idles.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertEquals(0, model.sceneFlow.subscriptionCount.value)
    }
}
