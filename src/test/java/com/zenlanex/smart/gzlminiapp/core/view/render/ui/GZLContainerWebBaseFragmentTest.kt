/*
 * Hosts a page that is not self-rendered in GZLContainerActivity and checks the web fragment's
 * views, where its WebView sits, how an undeclared path is reported, and the error page. Every
 * launch registers a new MiniApp under the id web1, with pages/a and pages/b declared and only
 * pages/a given a page config. Its page-load callback collects failed paths in notFound. The
 * WebView kept by the page manager outlives fragment changes, so the tests follow it into each new
 * fragment's swipe layout.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zenlanex.smart.gzlminiapp.core.R
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig
import com.zenlanex.smart.gzlminiapp.core.bean.PagesDeclare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.FragmentArgsFactory
import unnamed.PageLoadState
import unnamed.PageStateViewModel

/** The web page fragment, hosted by the container activity for a page that is not self-rendered. */
@RunWith(RobolectricTestRunner::class)
class GZLContainerWebBaseFragmentTest {
    /**
     * Shared by every launch within one test, so a second launch adds to what the first recorded.
     */
    private val notFound = ArrayList<String?>()

    private fun launch(pagePath: String): GZLContainerActivity = host(pagePath).get()

    private fun host(pagePath: String): ActivityController<GZLContainerActivity> {
        val app = MiniApp("web1", null).apply {
            miniAppInfo = MiniAppInfo().apply { pagesDeclare = PagesDeclare().apply { pages = mapOf("pages/a" to null, "pages/b" to null) } }
            appConfig.pages = mutableMapOf("pages/a" to MiniAppPageConfig())
            pendingPageBundle = Bundle().apply { putString("pageId", "p1"); putString("pagePath", pagePath) }
            pageLoadCallback = object : MiniApp.PageLoadCallback {
                override fun onPageLoadStart() {}
                override fun onPageLoadFailed(pagePath: String?) { notFound += pagePath }
            }
        }
        GZLMiniAppManager.getInstance().addMiniApp(app)
        val intent = Intent(RuntimeEnvironment.getApplication(), GZLContainerActivity::class.java).putExtra("miniAppId", "web1")
        return Robolectric.buildActivity(GZLContainerActivity::class.java, intent).setup()
    }

    @Test
    fun containerHostsTheWebFragmentWithItsLayoutAndLoadsTheWebPage() {
        val activity = launch("pages/a?x=1")
        val fragment = activity.functionalFragment as GZLContainerWebFragment
        val root = fragment.requireView()
        // The error view and swipe layout are looked up by fixed ids and must be the very objects
        // the fragment holds.
        assertSame(root.findViewById<View>(2131365304), fragment.errorView)
        assertSame(root.findViewById<View>(2131366799), fragment.swipeLayout)
        val webView = fragment.webPage!!.getWebView() as WebView
        // The WebView sits two levels below the swipe layout, with one container in between.
        assertSame(fragment.swipeLayout, webView.parent.parent)
        assertSame(fragment.webPage, fragment.miniApp!!.pageManager.getWebViewPage("p1"))
        // The page path, query included, is what the WebView is asked to load.
        assertEquals("pages/a?x=1", shadowOf(webView).lastLoadedUrl)
        // a declared page is found
        assertTrue(notFound.isEmpty())
    }

    @Test
    fun theKeptWebViewMovesIntoTheNewFrameOnBackAndOnRecreate() {
        val controller = host("pages/a")
        // The WebView is fetched through the page manager before any navigation, so the same
        // instance can be tracked across fragments.
        val webView = GZLMiniAppManager.getInstance().getMiniApp("web1", null)!!.pageManager.getWebViewPage("p1")!!.getWebView()!!
        val args = FragmentArgsFactory.createPageArgs("web1", null, "p2", "pages/b")
        val second = controller.get().createFunctionalFragment(args).apply { arguments = args }
        val fm = controller.get().supportFragmentManager
        fm.beginTransaction().replace(R.id.miniAppContainer, second).addToBackStack(null).commit()
        fm.executePendingTransactions()

        // Back pops p2, and the p1 WebView must sit under the new p1 fragment's swipe layout.
        // After recreate it must move again, under the restored fragment.
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertSame((controller.get().functionalFragment as GZLContainerWebFragment).swipeLayout, webView.parent.parent)
        val recreated = controller.recreate().get().supportFragmentManager.findFragmentById(R.id.miniAppContainer) as GZLContainerWebFragment
        assertSame(recreated.swipeLayout, webView.parent.parent)
    }

    @Test
    fun aPageUrlThatLeadsToNoDeclaredPageIsReportedNotFound() {
        // declared without a page config of its own: found
        launch("pages/b")
        assertTrue(notFound.isEmpty())
        // pages/x is neither declared nor configured, so its path alone is reported, once.
        launch("pages/x")
        assertEquals(listOf<String?>("pages/x"), notFound)
    }

    @Test
    fun hidePageOnlyWhenItMayAndTheErrorPageMarksTheFailure() {
        // A fragment that was never attached cannot hide its page: hidePage returns false and the
        // background flag stays unset.
        val detached = GZLContainerWebFragment()
        assertFalse(detached.hidePage())
        assertFalse(detached.pageLoader.onProcessBackground)

        val activity = launch("pages/a")
        val fragment = activity.functionalFragment as GZLContainerWebFragment
        // Once hosted, hidePage succeeds and sets onProcessBackground on both the page loader and
        // the package preloader's state.
        assertTrue(fragment.hidePage())
        assertTrue(fragment.pageLoader.onProcessBackground)
        assertTrue(fragment.packagePreloader.loadState.onProcessBackground)

        var clicks = 0
        // showErrorPage sets the activity's PageStateViewModel to PAGE_FAILURE and shows the error
        // view with the message and button text. The lambda runs when the button is clicked.
        fragment.showErrorPage(null, "Load failed", "Retry") { clicks++ }
        assertEquals(PageLoadState.PAGE_FAILURE, ViewModelProvider(activity)[PageStateViewModel::class.java].pageState.value)
        assertEquals(View.VISIBLE, fragment.errorView!!.visibility)
        assertEquals("Load failed", fragment.errorView!!.findViewById<TextView>(2131365295).text.toString())
        val button = fragment.errorView!!.findViewById<TextView>(2131365294)
        assertEquals("Retry", button.text.toString())
        button.performClick()
        assertEquals(1, clicks)
        // With a null button text, the button is hidden.
        fragment.showErrorPage(null, "Load failed", null, null)
        assertEquals(View.GONE, button.visibility)
    }
}
