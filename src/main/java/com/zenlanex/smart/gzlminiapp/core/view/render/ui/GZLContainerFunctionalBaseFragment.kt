/*
 * Gates a mini app page on two preparation stages before its app service js is injected: resolving
 * a function app, which can rewrite the page path from its config, and fetching the sub packages
 * the page needs. pageLoader and packagePreloader are state machines that live for one view
 * lifetime; isReadyToLoad requires both to be active, the view to exist and destroyed to be false.
 * injectSeq is a generation counter, so injection callbacks carrying an older seq are dropped in
 * attachRenderer. functionalState.ready and switched decide tab visibility and make the tab switch
 * or route send happen once.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.MainThread
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.functional.EventDefineOfGZLInnerFunctionalEvent
import com.zenlanex.smart.gzlminiapp.core.utils.NetworkStatusUtil
import com.calverex.android.eventbus.ThingLiveBus
import unnamed.AppServiceInjector
import unnamed.FunctionAppSwitchHandler
import unnamed.FunctionConfigLoader
import unnamed.FunctionStateHandler
import unnamed.FunctionStateObserver
import unnamed.FunctionalState
import unnamed.InjectTaskCallback
import unnamed.JsInjectTask
import unnamed.LegacyInjectCallback
import unnamed.LoadPolicy
import unnamed.LoadStateCallback
import unnamed.LoadWaitScheduler
import unnamed.LogLevel
import unnamed.PackageDownloadTask
import unnamed.PackageListResolver
import unnamed.PackageLoadListener
import unnamed.PackageLoadRequest
import unnamed.PackageLoaders
import unnamed.PackagePreloader
import unnamed.PackageResultCallback
import unnamed.PageLoadHandler
import unnamed.PageLoadObserver
import unnamed.PagePathMerger
import unnamed.PagePathParser
import unnamed.PathUtils
import unnamed.PreloadPendingAction
import unnamed.PreloadReadyCheck
import unnamed.PreloadStateCallback
import unnamed.RenderHandle
import unnamed.SendRouteAction
import unnamed.SubPackagesReadyCallback
import unnamed.SwitchFragmentRunnable
import unnamed.SwitchObserver
import unnamed.SwitchTabAction
import unnamed.TabPathUtil
import unnamed.TaskExecutor
import unnamed.WebViewState

/**
 * Base container fragment that prepares function apps and page sub packages
 * before the mini app js is injected.
 */
abstract class GZLContainerFunctionalBaseFragment : GZLContainerBaseFragment(), Loggable {

    /**
     * Set in onDestroyView and cleared in onViewCreated; isReadyToLoad and failLoad check it so no
     * work starts after teardown.
     */
    var destroyed: Boolean = false
    var redirected: Boolean = false
    /**
     * Bumped by every injection and by onDestroyView; attachRenderer only accepts a seq equal to
     * the current value.
     */
    var injectSeq: Int = 0
    /**
     * At most one container is kept; it is cancelled before a new injection starts and on view
     * destruction.
     */
    var jsTaskContainer: TaskContainer? = null

    val functionalState = FunctionalState()

    /**
     * Registered with miniApp by attachRenderer and unregistered when replaced or when the view is
     * destroyed.
     */
    var renderHandle: RenderHandle? = null

    /**
     * These first instances are replaced in onViewCreated, so every view lifetime gets objects
     * that are not yet DESTROYED.
     */
    var pageLoader = WebViewState(LoadWaitScheduler(this, 1), LoadStateCallback(this))
    var packagePreloader = PackagePreloader(::schedulePageWait, PreloadStateCallback(this))

    companion object {

        // Returns true only when a function app exists for functionKey and pagePath maps to that
        // same instance (identity, not equality); a missing app for the key gives false.
        @JvmStatic
        fun isCurrentApp(self: GZLContainerFunctionalBaseFragment, pagePath: String?): Boolean {
            val functionApp = self.miniApp?.getFunctionApp(self.functionKey) ?: return false
            return self.miniApp?.getFunctionApp(pagePath) === functionApp
        }

        @JvmStatic
        fun preloadPagePackages(self: GZLContainerFunctionalBaseFragment, miniAppInfo: MiniAppInfo, pagePath: String?) {
            val pagesDeclare = miniAppInfo.pagesDeclare ?: return
            val preloadRule = pagesDeclare.preloadRule
            if (preloadRule == null || preloadRule.isEmpty()) {
                return
            }

            val networkType = NetworkStatusUtil.getNetworkStatus(PathUtils.getAppContext()).networkTypeValue
            val packages = pagesDeclare.preloadRule?.let { rules ->
                // page path without query and leading slash, falling back to the entry page
                var path = (pagePath ?: "").substringBefore('?').removePrefix("/")
                if (path.isEmpty()) {
                    path = pagesDeclare.entryPagePath ?: ""
                }
                // The redirect mapping is consulted only for paths not declared in pages.
                if (pagesDeclare.pages?.containsKey(path) != true) {
                    pagesDeclare.pagesRedirect?.get(path)?.let { path = it }
                }
                val rule = rules[path]
                when {
                    rule == null -> emptyList<String>()
                    rule.network == "wifi" && networkType != "wifi" -> emptyList<String>()
                    else -> (rule.packages ?: emptyList<String>()).distinct()
                }
            } ?: emptyList<String>()

            // Names without sub package info are skipped; the job returned by load is discarded,
            // so nothing cancels these loads.
            packages.forEach { pkg ->
                val subPackage = miniAppInfo.subPackages?.get(pkg) ?: return@forEach
                PackageLoaders.defaultLoader.load(
                    PackageLoadRequest(miniAppInfo, subPackage, pkg),
                    PackageLoadListener(),
                    LoadPolicy.CACHE_FIRST
                )
            }
        }
    }

    abstract fun setupView()
    open fun onPrepare() {}
    /**
     * Runs at the end of every tryActivateTab that passes isReadyToLoad, whether or not the
     * function app is ready.
     */
    abstract fun onTabActivated()

    /**
     * Switches to the tab or sends the route once the function app is ready.
     */
    fun tryActivateTab() {
        if (!isReadyToLoad()) return

        val state = functionalState
        if (state.ready) {
            val path = getPageState().pagePath
            miniApp?.let { app ->
                val isTab = parentFragment is GZLContainerTabFragment
                val switchTab = SwitchTabAction(app, this, path)
                val sendRoute = SendRouteAction(this, path)
                // Done at most once per fragment state: switchTab always marks switched, whereas
                // sendRoute's Boolean result decides, so a false result lets a later call try
                // again.
                if (!state.switched) {
                    state.switched = if (isTab) {
                        switchTab()
                        true
                    } else {
                        sendRoute()
                    }
                }
            }
        }

        onTabActivated()
    }

    fun failLoad(reason: String) {
        // After teardown the failure is ignored instead of being reported to the destroyed loader.
        if (!destroyed) {
            pageLoader.fail(reason)
        }
    }

    fun injectAppServiceJs(path: String?) {
        if (isEnabled(LogLevel.I)) {
            logI("Start injecting miniapp js, path=$path")
        }

        // The new seq is taken before the old container is cancelled, so any attachRenderer call
        // carrying the old seq is rejected.
        val seq = ++injectSeq
        jsTaskContainer?.cancel()
        jsTaskContainer = null

        val miniApp = miniApp
        val miniAppInfo = miniApp?.miniAppInfo
        // For sub package apps whose path does not parse, a wait on the preloader is registered
        // with SubPackagesReadyCallback; injection below still proceeds without waiting for it.
        if (miniAppInfo?.isSubPackage == true) {
            if (path == null || PagePathParser.parse(path) == null) {
                val preloader = packagePreloader
                val onPackagesReady = SubPackagesReadyCallback(this)
                preloader.loadState.waitFor(
                    PreloadReadyCheck(preloader),
                    onPackagesReady,
                    PreloadPendingAction(preloader)
                )
            }
        }
        val jsPipeline = miniApp?.jsPipeline
        if (jsPipeline != null) {
            if (isEnabled(LogLevel.I)) {
                logI("Using jsPipeline to inject miniapp js")
            }
            val frameworkInfo = miniApp.frameworkInfo
            val miniAppInfo = miniApp.miniAppInfo
            val miniAppConfig = miniApp.getMiniAppConfig()
            // All three values are needed to build the task; if any is missing, the load fails
            // with "host_js_config_missing".
            if (frameworkInfo != null && miniAppInfo != null && miniAppConfig != null) {
                val taskContainer = TaskContainer(TaskExecutor()).apply {
                    add(
                        JsInjectTask(
                            path = path,
                            miniAppInfo = miniAppInfo,
                            miniAppConfig = miniAppConfig,
                            jsPipeline = jsPipeline,
                            frameworkInfo = frameworkInfo
                        )
                    )
                }
                jsTaskContainer = taskContainer
                taskContainer.execute(
                    InjectTaskCallback(
                        seq = seq,
                        self = this,
                        path = path
                    )
                )
            } else {
                if (isEnabled(LogLevel.E)) {
                    logE("executeAppServiceJs failed: frameworkInfo=$frameworkInfo, miniAppInfo=$miniAppInfo, miniAppConfig=$miniAppConfig")
                }
                failLoad("host_js_config_missing")
            }
        } else {
            if (isEnabled(LogLevel.I)) {
                logI("Using legacy way to inject miniapp js")
            }
            // The legacy injector receives no webView; its callback carries the same seq as the
            // pipeline path.
            AppServiceInjector.inject(
                miniApp = this.miniApp,
                webView = null,
                path = path,
                callback = LegacyInjectCallback(
                    seq = seq,
                    self = this,
                    path = path
                )
            )
        }
    }

    fun isReadyToLoad(): Boolean {
        // Shared precondition for every loading step; a missing view covers calls made after
        // onDestroyView but before onViewCreated.
        return !destroyed && pageLoader.isActive() && packagePreloader.loadState.isActive() && view != null
    }

    /**
     * Without a functionKey the page needs no function app and onReady runs at once. Otherwise
     * ready is set before the lookup, so even a "function_not_found" failure makes isTabVisible
     * follow switched.
     */
    fun loadFunctionApp(onReady: () -> Unit) {
        if (!isReadyToLoad()) return

        val key = functionKey
        if (key.isNullOrEmpty()) {
            return onReady()
        }

        functionalState.ready = true

        val miniApp = miniApp
        val functionApp = miniApp?.getFunctionApp(key)
        when {
            functionApp == null -> failLoad(reason = "function_not_found")
            else -> {
                // onLoad rewrites the page path from the function config, stores it in arguments,
                // sets up the navigation bar, runs any deferred page load and finally calls
                // onReady; a missing config fails with "function_config_missing".
                pageLoader.start(
                    appState = functionApp.existStatus,
                    isLoaded = functionApp.langData != null,
                    onLoad = {
                        val miniApp = this.miniApp ?: return@start

                        val functionConfig = FunctionConfigLoader.getConfig(miniApp, key)
                        if (functionConfig == null) {
                            failLoad(reason = "function_config_missing")
                        } else {
                            val oldPath = getPageState().pagePath
                            val newPath = oldPath?.let {
                                PagePathMerger.merge(
                                    oldPath = it,
                                    publicPages = functionConfig.publicPages,
                                    pages = functionConfig.pages
                                )
                            }
                            // When merging gives no path, the tab page is set up from the old path
                            // (ignored if it is the launch page) and the entry page becomes the
                            // path.
                            if (newPath.isNullOrEmpty()) {
                                val tabPath = TabPathUtil.getTabPath(oldPath)
                                val modulePath = TabPathUtil.getModulePath(oldPath)
                                val ignore = miniApp.getLaunchPagePath() == oldPath
                                miniApp.setupTabPage(tabPath, modulePath, ignore)
                                getPageState().pagePath = miniApp.getMiniAppConfig().entryPagePath
                            } else {
                                getPageState().pagePath = newPath
                            }
                            // Saved in arguments so the Bundle copied by redirectToActivity and a
                            // recreated fragment see the merged path.
                            arguments?.putString("pagePath", getPageState().pagePath)

                            setupNavigationBar()
                            bindNavigationBarListeners()

                            if (pendingLoad) {
                                loadPage()
                            }

                            onReady()
                        }
                    }
                )
            }
        }
    }

    /**
     * Nothing to fetch for non sub package apps or paths that PagePathParser accepts, so onReady
     * runs directly.
     */
    fun preparePagePackages(onReady: () -> Unit) {
        if (!isReadyToLoad()) return

        val miniApp = miniApp
        val miniAppInfo = miniApp?.miniAppInfo
        val pagePath = getPageState().pagePath
        if (miniAppInfo == null || !miniAppInfo.isSubPackage || (pagePath != null && PagePathParser.parse(pagePath) != null)) {
            return onReady()
        }

        // Main package pages need no packages. Otherwise every resolved package must have download
        // info; a failed require or a missing pagesDeclare is caught and fails the load with
        // "page_package_config_missing".
        val resolvedPages: List<String> = try {
            // a page in the main package needs no sub packages
            if (AppServiceInjector.isMainPackagePage(miniAppInfo, pagePath)) {
                emptyList()
            } else {
                PackageListResolver.resolve(requireNotNull(miniAppInfo.pagesDeclare), pagePath).packages.also { packages ->
                    if (packages.isNotEmpty()) {
                        require(packages.all { miniAppInfo.subPackages?.containsKey(it) == true }) { "Missing package download info" }
                    }
                }
            }
        } catch (t: Exception) {
            if (isEnabled(LogLevel.E)) {
                logE("Resolve page package failed: path=$pagePath, error=${t.message}")
            }
            failLoad(reason = "page_package_config_missing")
            return
        }

        val preloader = packagePreloader
        val fetchSubPackage = SubPackageFetcher(miniAppInfo, this)
        // Preload errors are only logged, so they never keep onReady from running.
        val finish = {
            val error = runCatching { preloadPagePackages(this, miniAppInfo, pagePath) }.exceptionOrNull()
            if (error != null && isEnabled(LogLevel.E)) {
                logE("Preload page packages failed: path=$pagePath, error=${error.message}")
            }

            onReady()
        }
        // The started flag makes fetching happen once per preloader, i.e. once per view lifetime.
        if (!preloader.started) {
            val loadState = preloader.loadState
            if (loadState.isActive()) {
                preloader.started = true
                val pendingPackages = preloader.pendingPackages
                pendingPackages.addAll(resolvedPages)
                // The first argument is true when no package is pending, i.e. nothing has to be
                // waited for.
                loadState.start(pendingPackages.isEmpty(), true, finish)
                // distinct avoids fetching one package twice, while pendingPackages keeps the list
                // as resolved.
                for (name in resolvedPages.distinct()) {
                    if (loadState.isActive()) {
                        val cancelAction = fetchSubPackage(name, PackageResultCallback(preloader, name))
                        // A cancel action is stored only while the state is active and the name is
                        // still pending, so cancelAll holds handles only for unfinished fetches.
                        if (loadState.isActive() && pendingPackages.contains(name)) {
                            preloader.cancelActions[name] = cancelAction
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the current base fragment of a GZLContainerActivity is checked, and pageType "half"
     * skips the check. When the page needs self rendering but this fragment is not
     * GZLContainerSelfRenderFragment, or the reverse, a switch is posted with a copy of arguments
     * carrying the current path; redirected records the outcome.
     */
    fun redirectToActivity(): Boolean {
        val activity = activity as? GZLContainerActivity
        var redirect = false
        if (activity != null) {
            val mustFull = arguments?.getString("pageType") == "half"
            if (!mustFull && activity.getCurrentBaseFragment() === this) {
                val isFullPage = activity.miniApp?.isSelfRenderPage(getPageState().pagePath) == true
                val currentFull = this is GZLContainerSelfRenderFragment
                if (isFullPage != currentFull) {
                    val args = arguments?.let {
                        Bundle(it).apply {
                            putString("pagePath", getPageState().pagePath)
                        }
                    }
                    if (args != null) {
                        view?.post(SwitchFragmentRunnable(activity, 1, this, args))
                        redirect = true
                    }
                }
            }
        }
        redirected = redirect
        return redirect
    }

    override fun onDestroyView() {
        // Marking destroyed and bumping injectSeq first makes callbacks still in flight fail
        // isReadyToLoad or the seq check.
        destroyed = true
        injectSeq += 1

        jsTaskContainer?.cancel()
        jsTaskContainer = null

        redirected = false

        // Both state machines are cancelled, marked DESTROYED and have their actions cleared, so
        // they hold no callbacks into this fragment and cannot become active again.
        val loader = pageLoader
        loader.cancel()
        loader.state = WebViewState.State.DESTROYED
        loader.readyAction = null
        loader.checkAction = null
        loader.pendingAction = null

        val preloader = packagePreloader
        val loadState = preloader.loadState
        loadState.cancel()
        loadState.state = WebViewState.State.DESTROYED
        loadState.readyAction = null
        loadState.checkAction = null
        loadState.pendingAction = null
        preloader.cancelAll()

        // The render handle is unregistered before super runs so miniApp keeps no handle to a dead
        // view.
        renderHandle?.let { miniApp?.removeRenderHandle(it) }
        renderHandle = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        destroyed = false
        // Fresh instances are created before super.onViewCreated, so the DESTROYED ones from a
        // previous view are never reused.
        pageLoader = WebViewState(LoadWaitScheduler(this, 1), LoadStateCallback(this))
        packagePreloader = PackagePreloader(::schedulePageWait, PreloadStateCallback(this))

        super.onViewCreated(view, savedInstanceState)

        miniApp?.miniAppInfo?.let { miniAppInfo ->
            if (miniAppInfo.isSubPackage) {
                // Sub package apps count as function ready, so their tab visibility follows
                // switched.
                functionalState.ready = true
            }
        }

        val key = functionKey
        // The three observers are bound to viewLifecycleOwner and stop with the view; only
        // fragments with a functionKey listen.
        if (!key.isNullOrEmpty()) {
            ThingLiveBus.of(EventDefineOfGZLInnerFunctionalEvent::class.java).functionAppSwitch()
                .observe(viewLifecycleOwner, SwitchObserver(FunctionAppSwitchHandler(this)))
            ThingLiveBus.of(EventDefineOfGZLInnerFunctionalEvent::class.java).pageLoad()
                .observe(viewLifecycleOwner, PageLoadObserver(PageLoadHandler(this)))
            ThingLiveBus.of(EventDefineOfGZLInnerFunctionalEvent::class.java).functionState()
                .observe(viewLifecycleOwner, FunctionStateObserver(FunctionStateHandler(this, 1)))
        }
    }

    final override fun isTabVisible(): Boolean {
        val overall = super.isTabVisible()
        val state = functionalState

        // Once the function app is ready, visibility depends only on whether the tab switch or
        // route send has happened.
        return if (state.ready) state.switched else overall
    }

    @MainThread
    fun attachRenderer(seq: Int, path: String?) {
        // Stale injections, with a seq older than injectSeq, and calls after teardown are ignored.
        if (!isReadyToLoad() || injectSeq != seq) return

        miniApp?.notifyPageReady(path, true)

        // Any previous handle is removed first, so miniApp holds one handle per fragment.
        renderHandle?.let { miniApp?.removeRenderHandle(it) }
        RenderHandle(seq, this, path).let {
            renderHandle = it
            miniApp?.addRenderHandle(it)
        }
    }

    /**
     * Starts a download task for the named sub package and loads it cache first. getValue throws
     * for an unknown name, so preparePagePackages checks all names beforehand. The returned
     * CancelHandle wraps the load job.
     */
    class SubPackageFetcher(
        private val miniAppInfo: MiniAppInfo,
        private val fragment: GZLContainerFunctionalBaseFragment
    ) {
        operator fun invoke(
            name: String,
            callback: PackageResultCallback
        ): () -> Unit {
            val info = miniAppInfo.subPackages.getValue(name)
            val req = PackageLoadRequest(miniAppInfo, info, name)
            val download = PackageDownloadTask(fragment.miniApp?.downloadHost)
            download.start()

            val loader = PackageLoaders.defaultLoader

            val job = loader.load(
                req,
                SubPackageLoadListener(download, fragment, callback, req, name),
                LoadPolicy.CACHE_FIRST
            )
            return CancelHandle(job)
        }
    }
}
