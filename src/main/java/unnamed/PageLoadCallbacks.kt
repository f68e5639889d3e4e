/*
 * The callbacks that GZLContainerFunctionalBaseFragment hands to its load states, preloader,
 * injection and function app events, one small class each.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerFunctionalBaseFragment

/** Times out page waits through the fragment's handler. */
class LoadWaitScheduler(private val fragment: GZLContainerFunctionalBaseFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Long, () -> Unit) -> Unit {
    override fun invoke(delayMillis: Long, action: () -> Unit) = fragment.schedulePageWait(delayMillis, action)
}

/** The page load failed: the mini-app's page load callback hears it and the page finishes unsuccessfully. */
class LoadStateCallback(private val fragment: GZLContainerFunctionalBaseFragment) : (String) -> Unit {
    override fun invoke(reason: String) {
        GZLLog.w("GZLContainerFunctionalBaseFragment", "page load failed: $reason, path=${fragment.getPageState().pagePath}")
        fragment.miniApp?.pageLoadCallback?.onPageLoadFailed(fragment.getPageState().pagePath)
        fragment.onPageFinished(false)
    }
}

/** A sub package could not be had: the page load fails with the same reason. */
class PreloadStateCallback(private val fragment: GZLContainerFunctionalBaseFragment) : (String) -> Unit {
    override fun invoke(reason: String) = fragment.failLoad(reason)
}

/** All sub packages are there: the tab may be activated, which starts the page. */
class SubPackagesReadyCallback(private val fragment: GZLContainerFunctionalBaseFragment) : () -> Unit {
    override fun invoke() = fragment.tryActivateTab()
}

class PreloadReadyCheck(private val preloader: PackagePreloader) : () -> Boolean {
    override fun invoke(): Boolean = preloader.pendingPackages.isEmpty()
}

/** Logs what is still being fetched while a wait on the preloader holds. */
class PreloadPendingAction(private val preloader: PackagePreloader) : () -> Unit {
    override fun invoke() = GZLLog.i("PackagePreloader", "waiting for sub packages ${preloader.pendingPackages}")
}

/** The result of one sub package fetch: null error means loaded. */
class PackageResultCallback(private val preloader: PackagePreloader, private val name: String) : (String?) -> Unit {
    override fun invoke(error: String?) {
        preloader.cancelActions.remove(name)
        val loadState = preloader.loadState
        if (!loadState.isActive()) return
        if (error != null) {
            loadState.fail(error)
            return
        }
        preloader.pendingPackages.removeAll { it == name }
        if (preloader.pendingPackages.isEmpty()) {
            if (loadState.checkAction != null) loadState.recheck() else loadState.ready()
        }
    }
}

/** What the mini-app holds for a page whose app service js has been injected. */
class RenderHandle(val seq: Int, val fragment: GZLContainerFunctionalBaseFragment, val path: String?)

/** Injection through the js pipeline finished: hand the page to the renderer. */
class InjectTaskCallback(private val seq: Int, private val self: GZLContainerFunctionalBaseFragment, private val path: String?) : () -> Unit {
    override fun invoke() = self.attachRenderer(seq, path)
}

/** Legacy injection finished: hand the page to the renderer. */
class LegacyInjectCallback(private val seq: Int, private val self: GZLContainerFunctionalBaseFragment, private val path: String?) : () -> Unit {
    override fun invoke() = self.attachRenderer(seq, path)
}

/** A function app was switched in: the page whose path belongs to it activates its tab. */
class FunctionAppSwitchHandler(private val fragment: GZLContainerFunctionalBaseFragment) {
    fun handle(functionKey: String?) {
        if (functionKey == fragment.functionKey) fragment.tryActivateTab()
    }
}

class SwitchObserver(private val handler: FunctionAppSwitchHandler) : Observer<String> {
    override fun onChanged(value: String) = handler.handle(value)
}

/** A page of a function app should load: a page of that app that deferred its load loads now. */
class PageLoadHandler(private val fragment: GZLContainerFunctionalBaseFragment) {
    fun handle(pagePath: String?) {
        if (GZLContainerFunctionalBaseFragment.isCurrentApp(fragment, pagePath) && fragment.pendingLoad) fragment.loadPage()
    }
}

class PageLoadObserver(private val handler: PageLoadHandler) : Observer<String> {
    override fun onChanged(value: String) = handler.handle(value)
}

/** The function app's load state changed: once it exists and is loaded, the waiting page load goes on. */
class FunctionStateHandler(private val fragment: GZLContainerFunctionalBaseFragment, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun handle(functionKey: String?) {
        if (functionKey != fragment.functionKey) return
        val app = fragment.miniApp?.getFunctionApp(functionKey) ?: return
        if (app.existStatus && app.langData != null && fragment.pageLoader.state == WebViewState.State.WAITING) {
            fragment.pageLoader.ready()
        }
    }
}

class FunctionStateObserver(private val handler: FunctionStateHandler) : Observer<String> {
    override fun onChanged(value: String) = handler.handle(value)
}
