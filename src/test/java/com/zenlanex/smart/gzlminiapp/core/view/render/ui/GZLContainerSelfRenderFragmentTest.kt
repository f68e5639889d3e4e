/*
 * Hosts a self-render page in GZLContainerActivity and checks where its render view is placed,
 * when onPageShow reaches the script runtime, and which layout a large screen gets. The host
 * helper builds a MiniApp with pages/a as its only self-render page and a pending p1 bundle,
 * registers it, and runs the activity through setup. Its optional block adjusts the app before
 * registration. Two static helpers, canScrollUpRecursively and configureLynxDebug, are tested
 * without a host.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.calverex.smart.uispecs.component.SwipeToLoadLayout
import com.zenlafen.tasm.LynxEnv
import com.zenlanex.smart.gzlminiapp.core.R
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.LargeScreenDisplayMode
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.LynxDebugPresets

/** The self-rendered page screen, created by the container activity for a self-render page. */
@RunWith(RobolectricTestRunner::class)
class GZLContainerSelfRenderFragmentTest {
    private fun host(id: String, setup: MiniApp.() -> Unit = {}): ActivityController<GZLContainerActivity> {
        val app = MiniApp(id, null).apply {
            miniAppInfo = MiniAppInfo()
            selfRenderPages += "pages/a"
            pendingPageBundle = Bundle().apply {
                putString("pageId", "p1")
                putString("pagePath", "pages/a")
            }
            setup()
        }
        GZLMiniAppManager.getInstance().addMiniApp(app)
        val intent = Intent(RuntimeEnvironment.getApplication(), GZLContainerActivity::class.java)
            .putExtra("miniAppId", id)
        return Robolectric.buildActivity(GZLContainerActivity::class.java, intent).setup()
    }

    /**
     * The cast holds because only a self-render page is set up, so the activity picks the
     * self-render fragment.
     */
    private fun hostedFragment(id: String, setup: MiniApp.() -> Unit = {}) =
        host(id, setup).get().functionalFragment as GZLContainerSelfRenderFragment

    @Test
    fun selfRenderPageViewIsMovedIntoTheSwipeTargetAndTheShownPageIsReportedByPath() {
        val controller = host("selfRender")
        val fragment = controller.get().functionalFragment as GZLContainerSelfRenderFragment

        // The render view is moved into the FrameLayout with id swipeTarget, which sits directly
        // inside a SwipeToLoadLayout.
        val renderView = fragment.webViewPage!!.selfRenderView!!
        val swipeTarget = renderView.parent as FrameLayout
        assertEquals(R.id.swipeTarget, swipeTarget.id)
        assertTrue(swipeTarget.parent is SwipeToLoadLayout)

        // back in the foreground once the page has rendered: the mini-app hears the page path
        fragment.miniApp!!.scriptRuntime.received.clear()
        controller.pause().resume()
        assertTrue(fragment.miniApp!!.scriptRuntime.received.contains("onPageShow:pages/a"))
    }

    @Test
    fun theFirstShowIsReportedOnceTheShownPageHasRendered() {
        val fragment = hostedFragment("selfRenderFirst")
        // Idling lets the page finish rendering; only then is the first onPageShow, carrying the
        // page path, expected.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.miniApp!!.scriptRuntime.received.contains("onPageShow:pages/a"))
    }

    @Test
    fun scrollUpIsFoundInAnyVisibleDescendant() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        // An empty FrameLayout has no scrolled descendant, so the result is false.
        assertFalse(GZLContainerSelfRenderFragment.canScrollUpRecursively(root))

        // A child with scrollY 200 counts as scrolled up; once it is GONE, it is ignored.
        val scrolled = View(context).apply { scrollY = 200 }
        root.addView(scrolled)
        assertTrue(GZLContainerSelfRenderFragment.canScrollUpRecursively(root))
        scrolled.visibility = View.GONE
        assertFalse(GZLContainerSelfRenderFragment.canScrollUpRecursively(root))
    }

    @Test
    fun lynxDebugIsSwitchedOffUnlessTheAppIsDebuggable() {
        // The build presets are applied before configureLynxDebug(true). Even with true passed,
        // all three debug switches must end up off in this run.
        LynxDebugPresets.applyBuildPresets()
        GZLContainerSelfRenderFragment.configureLynxDebug(true)
        val env = LynxEnv.inst()
        assertFalse(env.isLynxDebugEnabled || env.isDevtoolEnabled || env.isLogBoxEnabled)
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-mdpi")
    fun padWrapsThePageInACentredCardUnlessTheAppIsFullscreen() {
        // Worked case: the qualifiers give 800 by 1280 px at mdpi, so the card width is min(800,
        // 1280 * 9 / 16 = 720), which is 720 px.
        val root = hostedFragment("selfRenderPad").requireView() as LinearLayout
        val card = root.getChildAt(0) as CardView
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        assertEquals(minOf(metrics.widthPixels, metrics.heightPixels * 9 / 16), card.layoutParams.width)

        // FULLSCREEN display mode skips the card and leaves a FrameLayout root.
        val fullscreen = hostedFragment("selfRenderFull") { appConfig.largeScreenDisplayMode = LargeScreenDisplayMode.FULLSCREEN }
        assertTrue(fullscreen.requireView() is FrameLayout)
    }
}
