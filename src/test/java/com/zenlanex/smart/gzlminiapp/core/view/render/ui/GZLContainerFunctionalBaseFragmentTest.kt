/*
 * Checks how the functional base fragment gates a page load on its package. RecordingLoader is
 * installed as PackageLoaders.defaultLoader, so no package is fetched and each test fires the
 * loader callbacks by hand. Each test registers a MiniApp whose page-load callback records failed
 * paths, then hosts it in GZLContainerActivity and reads the functional fragment. Order matters:
 * the loader is swapped when the test instance is built, before any launch, and restored after
 * each test. Idling the main looper lets posted work, such as script injection after a load, run
 * before the assertions.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.bean.PagesDeclare
import com.zenlanex.smart.gzlminiapp.core.bean.PreloadRule
import com.zenlanex.smart.gzlminiapp.core.bean.SubPackageInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.FilePackageLoader
import unnamed.LoadPolicy
import unnamed.PackageLoadJob
import unnamed.PackageLoadListener
import unnamed.PackageLoadRequest
import unnamed.PackageLoader
import unnamed.PackageLoaders

/** Page-load gating of GZLContainerFunctionalBaseFragment, hosted by the container activity. */
@RunWith(RobolectricTestRunner::class)
class GZLContainerFunctionalBaseFragmentTest {
    /**
     * Records each request with its listener and policy and returns an empty job. A load therefore
     * never finishes until a test calls onLoaded or onFailed on the stored listener.
     */
    private class RecordingLoader : PackageLoader {
        val calls = ArrayList<Triple<PackageLoadRequest, PackageLoadListener, LoadPolicy>>()
        override fun load(request: PackageLoadRequest, listener: PackageLoadListener, policy: LoadPolicy): PackageLoadJob {
            calls += Triple(request, listener, policy)
            return PackageLoadJob()
        }
    }

    /**
     * The swap happens in the initializer, so each test instance installs a fresh recorder before
     * its test runs; restoreLoader puts a FilePackageLoader back afterwards.
     */
    private val loader = RecordingLoader().also { PackageLoaders.defaultLoader = it }
    private val failedPages = ArrayList<String?>()

    @After
    fun restoreLoader() {
        PackageLoaders.defaultLoader = FilePackageLoader()
    }

    private fun miniApp(id: String, path: String, info: MiniAppInfo = MiniAppInfo()) = MiniApp(id, null).apply {
        miniAppInfo = info
        selfRenderPages += path
        pendingPageBundle = Bundle().apply {
            putString("pageId", "p1")
            putString("pagePath", path)
        }
        pageLoadCallback = object : MiniApp.PageLoadCallback {
            override fun onPageLoadStart() {}
            override fun onPageLoadFailed(pagePath: String?) { failedPages += pagePath }
        }
        GZLMiniAppManager.getInstance().addMiniApp(this)
    }

    private fun hostedFragment(app: MiniApp): GZLContainerFunctionalBaseFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), GZLContainerActivity::class.java)
            .putExtra("miniAppId", app.miniAppId)
        return Robolectric.buildActivity(GZLContainerActivity::class.java, intent).setup().get().functionalFragment!!
    }

    /**
     * Declares pages/a with a null package and sub/pages/b in package "sub" on an app marked as a
     * sub-package app, so opening sub/pages/b needs the "sub" package first.
     */
    private fun subPackageInfo() = MiniAppInfo().apply {
        isSubPackage = true
        pagesDeclare = PagesDeclare().apply { pages = mapOf("pages/a" to null, "sub/pages/b" to "sub") }
        subPackages["sub"] = SubPackageInfo("sub", "http://localhost/sub.zip")
    }

    @Test
    fun subPackagePageInjectsItsJsOnlyAfterItsPackageHasLoaded() {
        val app = miniApp("subPackage", "sub/pages/b", subPackageInfo())
        hostedFragment(app)

        // Launch requests exactly one load, of "sub" with CACHE_FIRST, and no script has been
        // injected yet.
        assertEquals(listOf("sub" to LoadPolicy.CACHE_FIRST), loader.calls.map { it.first.name to it.third })
        assertFalse(app.scriptRuntime.received.contains("injectAppServiceJs:sub/pages/b"))

        // Completing the load by hand, then idling, lets the injection run; the ready flag and a
        // single render handle follow.
        loader.calls[0].second.onLoaded("/cache/sub")
        ShadowLooper.idleMainLooper()
        assertTrue(app.scriptRuntime.received.contains("injectAppServiceJs:sub/pages/b"))
        assertEquals(true, app.readyPages["sub/pages/b"])
        assertEquals(1, app.renderHandles.size)
    }

    @Test
    fun aFailedSubPackageFailsThePageLoadAndStopsTheGates() {
        val app = miniApp("subPackageFail", "sub/pages/b", subPackageInfo())
        val fragment = hostedFragment(app)

        // A failed load reports the page path once through onPageLoadFailed, leaves isReadyToLoad
        // false, and no injection is seen.
        loader.calls[0].second.onFailed("package_download_failed")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<String?>("sub/pages/b"), failedPages)
        assertFalse(fragment.isReadyToLoad())
        assertFalse(app.scriptRuntime.received.any { it.startsWith("injectAppServiceJs") })
    }

    @Test
    fun onlyTheLatestInjectionAttachesTheRenderer() {
        val app = miniApp("subPackageSeq", "pages/a")
        val fragment = hostedFragment(app)

        // Two injections advance injectSeq twice. attachRenderer with the older sequence is
        // ignored, leaving no handle and no ready flag.
        fragment.injectAppServiceJs("pages/a")
        fragment.injectAppServiceJs("pages/a")
        val seq = fragment.injectSeq
        fragment.attachRenderer(seq - 1, "pages/a")
        assertTrue(app.renderHandles.isEmpty())
        assertEquals(null, app.readyPages["pages/a"])

        // the legacy injector's own callbacks: the older one is dropped
        ShadowLooper.idleMainLooper()
        // After idling, only one handle exists, and it carries the latest sequence.
        assertEquals(true, app.readyPages["pages/a"])
        assertEquals(1, app.renderHandles.size)
        assertEquals(seq, (app.renderHandles[0] as unnamed.RenderHandle).seq)
    }

    @Test
    fun preloadRuleLoadsEachKnownPackageOnceAndAWifiRuleWaitsForWifi() {
        val info = MiniAppInfo().apply {
            pagesDeclare = PagesDeclare().apply {
                // The rule names p1 twice plus an unknown package. Loads go to p1 and p2 once
                // each, in rule order, and "unknown", which has no SubPackageInfo, is skipped.
                preloadRule = mapOf("pages/a" to PreloadRule("all", listOf("p1", "p1", "p2", "unknown")))
            }
            subPackages["p1"] = SubPackageInfo("p1", null)
            subPackages["p2"] = SubPackageInfo("p2", null)
        }
        val fragment = GZLContainerSelfRenderFragment()

        // The path with a leading slash and a query still matches the pages/a rule.
        GZLContainerFunctionalBaseFragment.preloadPagePackages(fragment, info, "/pages/a?x=1")
        assertEquals(listOf("p1", "p2"), loader.calls.map { it.first.name })
        assertTrue(loader.calls.all { it.third == LoadPolicy.CACHE_FIRST })

        // The active network is made cellular only, so a rule whose network is "wifi" must issue
        // no load.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, cellular)
        info.pagesDeclare!!.preloadRule = mapOf("pages/a" to PreloadRule("wifi", listOf("p1")))
        loader.calls.clear()
        GZLContainerFunctionalBaseFragment.preloadPagePackages(fragment, info, "pages/a")
        assertTrue(loader.calls.isEmpty())
    }
}
