/*
 * Checks three paths. First, the scanPreviewIoTConfig route, which opens IoTPreviewDialogActivity
 * depending on the caller's appId integer resource. Second, the light-scene mini-app route, which
 * opens a guide first and the mini app once a guide flag is stored in preferences. Third, the
 * auto-adapt scene service, whose default queries report that they finished before they return.
 * AppIdActivity fakes the appId resource so that one activity class can stand in for different
 * apps.
 */
package com.calverex.smart.light

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.iot.preview.IoTPreviewApp
import com.calverex.smart.iot.preview.activity.IoTPreviewDialogActivity
import com.calverex.smart.light.scene.api.autoadapt.AbsLightAutoAdaptSceneService
import com.calverex.smart.light.scene.tab.LightSceneHomeApp
import com.calverex.smart.light.scene.tab.activity.LightSceneGuideActivity
import com.calverex.smart.light.scene.tab.activity.LightSceneMiniAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RouteNavigator
import unnamed.SceneQueryCallback
import unnamed.TimedSceneQueryCallback

/** IoT preview route, light-scene mini-app route, auto-adapt defaults. */
@RunWith(RobolectricTestRunner::class)
class LightAndIoTRoutesTest {
    /** An activity whose package defines integer/appId = [appId] (null: the app's own). */
    class AppIdActivity : Activity() {
        /**
         * Null keeps the real resources; any other value is what the appId integer lookup returns.
         */
        var appId: Int? = null

        override fun getResources(): Resources {
            val base = super.getResources()
            val id = appId ?: return base
            // The wrapper reuses the real assets, metrics and configuration, so all other lookups
            // behave as before. getIdentifier returns a fixed id for integer/appId and getInteger
            // answers that same id with appId, so the two overrides must use the same constant.
            return object : Resources(base.assets, base.displayMetrics, base.configuration) {
                override fun getIdentifier(name: String, type: String, pkg: String) =
                    if (name == "appId" && type == "integer") 0x7f990001 else base.getIdentifier(name, type, pkg)

                override fun getInteger(resId: Int) = if (resId == 0x7f990001) id else base.getInteger(resId)
            }
        }
    }

    /**
     * Routes target with uuid u1 from an AppIdActivity, which can be finished first. Returns the
     * started activity's class name and uuid joined by a colon, or null if nothing started. appId
     * is set after setup, so it only affects lookups made during route.
     */
    private fun startedBy(appId: Int?, target: String = "scanPreviewIoTConfig", finish: Boolean = false): String? {
        val activity = Robolectric.buildActivity(AppIdActivity::class.java).setup().get()
        activity.appId = appId
        if (finish) activity.finish()
        RouteNavigator.route(activity, target, Bundle().apply { putString("uuid", "u1") }, 0)
        return shadowOf(activity).nextStartedActivity?.let { it.component!!.className + ":" + it.getStringExtra("uuid") }
    }

    @Test
    fun iotPreviewRouteOpensTheDialogOnlyForPreviewApps() {
        // App ids 19 and 1233006116 open the dialog and pass the uuid through; 7 opens nothing.
        assertEquals(IoTPreviewDialogActivity::class.java.name + ":u1", startedBy(19))
        assertEquals(IoTPreviewDialogActivity::class.java.name + ":u1", startedBy(1233006116))
        assertNull(startedBy(7))
        val plain = Robolectric.buildActivity(Activity::class.java).setup().get()
        // openUrl from a plain Activity with unfaked resources also opens the dialog and returns
        // true.
        assertTrue(RouteNavigator.openUrl(plain, "scanPreviewIoTConfig"))
        assertEquals(IoTPreviewDialogActivity::class.java.name, shadowOf(plain).nextStartedActivity.component!!.className)
        // A finishing caller starts nothing, even with a preview app id.
        assertNull(startedBy(19, finish = true))
        val app = IoTPreviewApp()
        val activity = Robolectric.buildActivity(AppIdActivity::class.java).setup().get().apply { appId = 19 }
        app.route(activity, "otherAction", Bundle(), 0)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun lightSceneRouteOpensGuideUntilTheGuideWasSeen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Before the flag is set, the route opens the guide with anim-type enter and exit
        // transitions.
        assertTrue(RouteNavigator.route(activity, "thing_light_scene_mini_app", null, -1))
        assertEquals(LightSceneGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("anim", activity.resources.getResourceTypeName(shadowOf(activity).pendingTransitionEnterAnimationResourceId))
        assertEquals("anim", activity.resources.getResourceTypeName(shadowOf(activity).pendingTransitionExitAnimationResourceId))
        // commit writes synchronously, so the next route already sees the guide as seen.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesUtil.FILE, Context.MODE_PRIVATE)
            .edit().putBoolean("light_scene_mini_guide", true).commit()
        RouteNavigator.openUrl(activity, "thingsmart://thing_light_scene_mini_app")
        assertEquals(LightSceneMiniAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A route name built by reversing a literal is also expected to open the mini app and
        // return true.
        assertTrue(RouteNavigator.route(activity, StringBuilder("ppa_inim_enecs_thgil_yt").reverse().toString(), null, -1))
        assertEquals(LightSceneMiniAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // light_scene starts nothing through LightSceneHomeApp, and RouteNavigator rejects it by
        // returning false.
        LightSceneHomeApp().route(activity, "light_scene", null, -1)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(RouteNavigator.route(activity, "light_scene", null, -1))
    }

    @Test
    fun autoAdaptDefaultsFinishAtOnce() {
        // An anonymous subclass with no overrides runs the default queries, each calling
        // onFinished once before returning, so the count is 2.
        val service = object : AbsLightAutoAdaptSceneService() {}
        var finished = 0
        service.queryAdaptScenes("o", listOf("l1", "l2"), 1L, object : SceneQueryCallback {
            override fun onFinished() { finished++ }
        })
        service.queryAdaptScenesByTime(1L, 2L, arrayListOf("l1"), object : TimedSceneQueryCallback {
            override fun onFinished() { finished++ }
        })
        assertEquals(2, finished)
    }
}
