/*
 * Exercises the mini-app container activities under Robolectric. Each test registers a MiniApp
 * with the shared GZLMiniAppManager, then launches the activity with that app's id in the
 * "miniAppId" extra and checks which fragment the activity built from the app's pending page
 * bundle. The app must be registered before launch, because the activity reads the pending bundle
 * during setup and the tests then expect it cleared. Where delayed work matters, the tests idle
 * the main looper or advance it by set durations so posted releases and render callbacks run. The
 * cases cover back at the root, tab roots, reLaunch, recreation, the static argument helpers and
 * the half-window HD variant.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import com.zenlanex.smart.gzlminiapp.core.R
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.difflayer.DiffLayerBasicEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentArgsFactory
import unnamed.PageMode
import java.time.Duration

/** The mini-app container activities, opened by Intent from the manifest. */
@RunWith(RobolectricTestRunner::class)
class GZLContainerActivityTest {

    /**
     * Builds and registers a MiniApp whose self-render set holds the given paths and whose tab bar
     * has two items, pages/a and pages/b. That tab bar decides in the reLaunch tests whether a
     * path is a tab page. Registering in the shared manager is what lets the launched activity
     * find the app by id.
     */
    private fun app(id: String, page: Bundle?, vararg selfRender: String) = MiniApp(id, null).apply {
        selfRenderPages += selfRender
        appConfig.tabBar = MiniAppConfig.TabBar(listOf(MiniAppConfig.TabItem("pages/a", "A"), MiniAppConfig.TabItem("pages/b", "B")))
        pendingPageBundle = page
        GZLMiniAppManager.getInstance().addMiniApp(this)
    }

    /**
     * Here a bundle carrying pageIds yields a tab root, and one without yields a single page, even
     * for a tab-bar path such as pages/a.
     */
    private fun page(pageId: String, pagePath: String, pageIds: ArrayList<String>? = null) = Bundle().apply {
        putString("pageId", pageId)
        putString("pagePath", pagePath)
        pageIds?.let { putStringArrayList("pageIds", it) }
    }

    /**
     * setup() drives the activity through create, start and resume, so its fragment is already
     * attached when the test reads it.
     */
    private fun <T : GZLContainerActivity> launch(cls: Class<T>, id: String) =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("miniAppId", id)).setup()

    @Test
    fun opensThePendingSelfRenderPageAndFinishesOnBackAtTheRoot() {
        val app = app("c1", page("p1", "pages/a"), "pages/a")
        val controller = launch(GZLContainerActivity::class.java, "c1")
        val activity = controller.get()

        val fragment = activity.functionalFragment
        assertTrue(fragment is GZLContainerSelfRenderFragment)
        assertSame(fragment, activity.supportFragmentManager.findFragmentById(R.id.miniAppContainer))
        assertSame(fragment, activity.getCurrentBaseFragment())
        assertNull(app.pendingPageBundle)
        // Launch enters the activity both in the app's container registry and under its id in the
        // manager's containerMap.
        assertTrue(app.containerRegistry.activities.contains(activity))
        assertSame(activity, GZLMiniAppManager.getInstance().containerMap["c1"])
        assertEquals(listOf("p1"), activity.fragmentStack!!.pageIdStack)
        assertTrue(activity.isFullPage())
        // the page renders and reports itself loaded
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, app.loadedPages["pages/a"])
        // With only the root page on the stack, popFragments yields -1; the two-page stack in the
        // recreation test yields 1.
        assertEquals(-1, activity.popFragments(1))

        // Back at the root finishes the activity and removes it from the container registry at
        // once, before destroy. The containerMap entry and the onContainerDestroyed script event
        // are checked only after destroy runs.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertFalse(app.containerRegistry.activities.contains(activity))
        controller.pause().stop().destroy()
        assertNull(GZLMiniAppManager.getInstance().containerMap["c1"])
        assertTrue(app.scriptRuntime.received.contains("onContainerDestroyed"))
    }

    @Test
    fun tabRootForwardsTabBarCallsAndRetainsEveryTabPage() {
        // Worked case: "/pages/b?x=1", with its leading slash and query, still selects tab index 1
        // (pages/b), as the tabSelectedIndex assertion shows.
        app("c2", page("b1", "/pages/b?x=1", arrayListOf("a1", "b1")), "pages/a", "pages/b")
        val activity = launch(GZLContainerActivity::class.java, "c2").get()

        val tab = activity.tabFragment!!
        assertNull(activity.functionalFragment)
        assertEquals(listOf("a1", "b1"), tab.arguments!!.getStringArrayList("pageIds"))
        assertEquals(1, tab.arguments!!.getInt("tabSelectedIndex"))
        // Ids listed in the tab's pageIds count as retained; an id in no tab, such as zz, does
        // not.
        assertTrue(activity.isPageRetained("a1"))
        assertFalse(activity.isPageRetained("zz"))

        // These activity calls land on the tab fragment's bar: item 0 gets badge "3", item 1 is
        // hidden and the bar goes GONE. getBundle still reports selected index 1.
        activity.setTabBadge(0, "3")
        activity.hideTab(1)
        activity.setTabBarVisible(false)
        val bar = tab.getTabBar()
        assertEquals("3", bar.items[0].badge)
        assertTrue(bar.items[1].hidden)
        assertEquals(android.view.View.GONE, bar.visibility)
        assertEquals(1, activity.getBundle()!!.getInt("tabSelectedIndex"))
    }

    @Test
    fun reLaunchReplacesTheRootAndReleasesTheRemovedPageLater() {
        val app = app("c3", page("p1", "pages/x"), "pages/x", "pages/y")
        val activity = launch(GZLContainerActivity::class.java, "c3").get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // Idling lets p1 render, so the page view provider holds it; this is the baseline for the
        // timed release.
        assertNotNull(app.pageViewProvider.obtainPage("p1", true, true))
        val registry = DiffLayerBasicEventHandler.getPageRegistry("c3", null)!!
        // Registering an observer for p1 in the diff-layer registry makes its later removal
        // visible.
        registry.putPage("p1", object : DefaultLifecycleObserver {})

        // a page path off the tab bar: a single root with the reLaunch event
        activity.reLaunch("p2", "pages/y")
        val root = activity.functionalFragment!!
        assertSame(root, activity.supportFragmentManager.findFragmentById(R.id.miniAppContainer))
        assertEquals("onReLaunch", root.arguments!!.getString("routerEventName"))
        assertEquals("reLaunch", root.arguments!!.getString("pageAnim"))
        // components go after 300 ms, the renderer after 1000 ms
        looper.idleFor(Duration.ofMillis(350))
        assertNull(registry.getPage("p1"))
        assertNotNull(app.pageViewProvider.obtainPage("p1", true, true))
        looper.idleFor(Duration.ofMillis(700))
        assertNull(app.pageViewProvider.obtainPage("p1", true, true))

        // a tab page: a tab root with one id per tab, the given id on the chosen tab
        activity.reLaunch("p3", "pages/b")
        // Worked case: pages/b is tab 1, so tab 0 gets the generated id reLaunch_tab_0_1 and tab 1
        // gets p3.
        assertEquals(listOf("reLaunch_tab_0_1", "p3"), activity.tabFragment!!.pageIds)
        // The old functional root may still be referenced, but it must no longer be added.
        assertNull(activity.functionalFragment?.takeIf { it.isAdded })
        assertTrue(app.scriptRuntime.received.contains("onPageRelaunched:p3:pages/b:"))
    }

    @Test
    fun reLaunchFromATabRootReleasesThePagesInsideTheTab() {
        // Starting from a tab root holding a1 and b1, a reLaunch to a non-tab page must release
        // b1's page within the 1000 ms window; 1050 ms is used to pass it.
        val app = app("c5", page("b1", "pages/b", arrayListOf("a1", "b1")), "pages/a", "pages/b", "pages/y")
        val activity = launch(GZLContainerActivity::class.java, "c5").get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertNotNull(app.pageViewProvider.obtainPage("b1", true, true))

        activity.reLaunch("p2", "pages/y")
        looper.idleFor(Duration.ofMillis(1050))
        assertNull(app.pageViewProvider.obtainPage("b1", true, true))
    }

    @Test
    fun reLaunchOverAPushedPageReleasesThePagesInsideTheTabRoot() {
        val app = app("c7", page("b1", "pages/b", arrayListOf("a1", "b1")), "pages/a", "pages/b", "pages/y")
        val activity = launch(GZLContainerActivity::class.java, "c7").get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // A non-tab page p2 is pushed over the tab root, so the tab root sits below the top when
        // reLaunch runs, and its page b1 must still be released.
        val args = FragmentArgsFactory.createPageArgs("c7", null, "p2", "pages/y")
        val pushed = activity.createFunctionalFragment(args).apply { arguments = args }
        activity.supportFragmentManager.beginTransaction().replace(R.id.miniAppContainer, pushed).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        looper.idle()

        activity.reLaunch("p3", "pages/y")
        looper.idleFor(Duration.ofMillis(1050))
        assertNull(app.pageViewProvider.obtainPage("b1", true, true))
    }

    @Test
    fun aRecreatedContainerRebuildsItsPageStackFromTheRestoredPages() {
        app("c6", page("p1", "pages/x"), "pages/x", "pages/y")
        val controller = launch(GZLContainerActivity::class.java, "c6")
        val args = FragmentArgsFactory.createPageArgs("c6", null, "p2", "pages/y")
        val pushed = controller.get().createFunctionalFragment(args).apply { arguments = args }
        val fm = controller.get().supportFragmentManager
        fm.beginTransaction().replace(R.id.miniAppContainer, pushed).addToBackStack(null).commit()
        fm.executePendingTransactions()
        // The fragment was committed directly through the fragment manager, so the test appends p2
        // to pageIdStack itself to match.
        controller.get().fragmentStack!!.pageIdStack += "p2"

        // recreate() saves and restores state. The new activity must rebuild pageIdStack [p1, p2]
        // from the restored fragments, with p2 on top.
        val activity = controller.recreate().get()
        val top = activity.getCurrentBaseFragment()!!
        assertTrue(top.isAdded)
        assertEquals("p2", top.arguments!!.getString("pageId"))
        assertEquals(listOf("p1", "p2"), activity.fragmentStack!!.pageIdStack)
        assertEquals(1, activity.popFragments(1))
        // A reLaunch after recreation leaves only p3 on the stack.
        activity.reLaunch("p3", "pages/y")
        assertEquals("p3", activity.getCurrentBaseFragment()!!.arguments!!.getString("pageId"))
        assertEquals(listOf("p3"), activity.fragmentStack!!.pageIdStack)
    }

    @Test
    fun pageArgumentsAndModesAreCopiedByTheirRules() {
        val target = Bundle()
        // copyPageArguments sets isFirstIn to false and copies pageType, topMargin and
        // routerEventName. It adds no pageAnim or topMarginPercent when the source has none.
        GZLContainerActivity.copyPageArguments(target, Bundle().apply {
            putString("pageType", "half"); putInt("topMargin", 120); putString("routerEventName", "onX")
        })
        assertFalse(target.getBoolean("isFirstIn", true))
        assertEquals("half", target.getString("pageType"))
        assertEquals(120, target.getInt("topMargin"))
        assertEquals("onX", target.getString("routerEventName"))
        assertFalse(target.containsKey("pageAnim"))
        assertFalse(target.containsKey("topMarginPercent"))

        // copyPageMode writes the margins only for a half page: "half" keeps 40 and 0.3, while
        // "full" writes pageType alone.
        val half = Bundle().also { GZLContainerActivity.copyPageMode(it, PageMode("half", 40, 0.3)) }
        assertEquals(40, half.getInt("topMargin"))
        assertEquals(0.3, half.getDouble("topMarginPercent"), 0.0)
        val full = Bundle().also { GZLContainerActivity.copyPageMode(it, PageMode("full", 40, 0.3)) }
        assertEquals(setOf("pageType"), full.keySet())

        val tab = Fragment()
        val p1 = Fragment()
        val p2 = Fragment()
        // collectFragmentTree lists the given fragment first, then its child fragments in add
        // order, giving tab, p1, p2.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(tab, "tab").commitNow()
        tab.childFragmentManager.beginTransaction().add(p1, "p1").add(p2, "p2").commitNow()
        assertEquals(listOf(tab, p1, p2), GZLContainerActivity.collectFragmentTree(tab))
    }

    @Test
    fun hdContainerIsAHalfWindowAtTheBottom() {
        app("c4", page("p1", "pages/a"), "pages/a")
        // The HD container is a half window, not a full page, with gravity BOTTOM. It still picks
        // the self-render fragment for a self-render page.
        val activity = launch(GZLContainerHDActivity::class.java, "c4").get()
        assertFalse(activity.isFullPage())
        assertEquals(Gravity.BOTTOM, activity.window.attributes.gravity)
        assertTrue(activity.functionalFragment is GZLContainerSelfRenderFragment)
    }
}
