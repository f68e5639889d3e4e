/*
 * Hosts one self-rendered mini-app page inside the container activity: it configures Lynx
 * debugging on attach, and on create it copies the launch arguments into the page state and looks
 * up the mini app. It then inflates the container layout, wrapping it in a centered card on pads,
 * and on view creation wires the navigation bar, capsule, swipe layout and event observers before
 * loading. Loading runs loadPageIfNeeded, then ensureSelfRenderViewReady, which obtains the page,
 * then attachSelfRenderView, which moves the render view into selfRenderContainer under the swipe
 * layout. webViewPage, selfRenderContainer and selfRenderLoadPending are shared across these
 * steps. onShow, handleEnterBackground and onDestroy start or stop the stay trackers and move the
 * render view between foreground and background.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.zenlanex.smart.gzlminiapp.core.R
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.bean.LargeScreenDisplayMode
import com.zenlanex.smart.gzlminiapp.core.event.EventDefineOfGZLMiniAppBoardEvent
import com.zenlanex.smart.gzlminiapp.core.event.IThemeChangeEvent
import com.zenlanex.smart.gzlminiapp.core.event.ThemeChangeModel
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil
import com.zenlafen.service.devtool.LynxDevToolService
import com.zenlafen.tasm.LynxEnv
import com.calverex.android.eventbus.ThingLiveBus
import unnamed.AppDebugUtil
import unnamed.BuildFlags
import unnamed.DebugModeStore
import unnamed.FunctionalConfigUtil
import unnamed.FunctionalPageRoute
import unnamed.GZLContainerBaseActivity
import unnamed.GZLLog
import unnamed.GZLServiceCenter
import unnamed.LoadTimeRecorder
import unnamed.LoadingOverlay
import unnamed.LogLevel
import unnamed.LynxDebugPresets
import unnamed.LynxInitializer
import unnamed.PadCardSizeUtil
import unnamed.PagePerformanceTracker
import unnamed.StatusBarInsetsListener
import unnamed.TagLogger
import unnamed.TaskExecutor

/**
 * 承载自渲染页面的 Fragment。
 */
class GZLContainerSelfRenderFragment : GZLContainerFunctionalBaseFragment(), Loggable {

    /**
     * Frame bound to swipeTarget in onCreateView and nulled in onDestroyView; the self-render view
     * is added into it, and while it is null, attach and size queries return early.
     */
    var selfRenderContainer: FrameLayout? = null

    /** 未拿到自渲染视图时只记录一次诊断日志。 */
    var nonSelfRenderWarned: Boolean = false

    /**
     * Insertion-ordered map emptied by clearPendingState, which runs at the end of onDestroyView.
     */
    val pendingEntries = LinkedHashMap<Any, Any?>()

    /**
     * Backs the Loggable level check and the info and error overrides below.
     */
    val logger = TagLogger("GZLContainerSelfRenderFragment")

    /* ---------- 实现抽象方法 ---------- */

    override fun getContainerSize(): Size? {
        // Returns null until the container exists and has been laid out: before the first layout,
        // width is 0 and the result is null; a 1080x1920 container gives Size(1080, 1920).
        val container = selfRenderContainer ?: return null
        if (container.width <= 0 || container.height <= 0) return null
        return Size(container.width, container.height)
    }

    override fun clearPendingState() {
        pendingEntries.clear()
    }

    // The views are set up in onCreateView and onViewCreated.
    override fun setupView() {}

    override fun isCurrentFragment(
        pagePath: String?, pageId: String?
    ): Boolean {
        // pagePath and pageId are not consulted; the answer is whether this instance is the
        // activity's currentFragment, and it is false whenever the host is not a
        // GZLContainerBaseActivity.
        return if (activity is GZLContainerBaseActivity) {
            (requireActivity() as GZLContainerBaseActivity).currentFragment == this
        } else {
            false
        }
    }

    override fun onTabActivated() {
        // 重新确保自渲染视图已 attach
        ensureSelfRenderViewReady()
    }

    override fun resetSelfRenderState() {
        // Does nothing when no page has been obtained yet or the page has no self-render view.
        webViewPage?.selfRenderView?.resetRenderState()
    }

    override fun observeNavigationConfig() {
        super.observeNavigationConfig()
        // Observed with viewLifecycleOwner, so the observer is dropped with the view and re-added
        // when a new view is created; every emitted config re-applies title, visibility, status
        // bar and colors.
        pageState().pageConfig.observe(viewLifecycleOwner) { config ->
            // 自渲染页面用更新后的标题/样式刷新导航栏
            if (config.isNavigationStyleCustom) {
                navigationBar?.visibility = View.GONE
            } else {
                navigationBar?.visibility = View.VISIBLE
                navigationBar?.setNavigationBarTitle(config.getNavigationBarTitleText(miniApp), null)
            }
            // For immersive pages, a StatusBarInsetsListener is installed on the activity content
            // root on every emission, replacing the previous one, before the status bar style for
            // this mini app is applied and refreshed.
            if (shouldUseImmersiveStatusBar()) {
                val activity = requireActivity()
                val sMiniAppId = miniAppId
                val rootView = activity.findViewById<View>(android.R.id.content)
                val originalPaddingState = StatusBarInsetsListener(rootView)
                ViewCompat.setOnApplyWindowInsetsListener(rootView, originalPaddingState)
                StatusBarUtil.setStatusBarStyle(activity, sMiniAppId)
                refreshStatusBar()
            }

            val app = miniApp
            // Second pass over the same bar that also applies text and background colors resolved
            // against the mini app theme; a null mini app passes a null theme to the config
            // getters.
            navigationBar?.let { navBar ->
                // 直接使用最新的 pageConfig 参数来刷新
                if (config.isNavigationStyleCustom) {
                    navBar.visibility = View.GONE
                } else {
                    navBar.visibility = View.VISIBLE
                    navBar.setNavigationBarTitle(
                        config.getNavigationBarTitleText(app),
                        null
                    )
                }
                navBar.setNavigationBarColor(
                    config.getNavigatorBarTextColor(app?.appTheme),
                    config.getNavigationBarBackgroundColor(app?.appTheme),
                    null, null
                )
            }
            Unit
        }
    }

    /**
     * 根据页面状态更新胶囊按钮可见性。
     */
    fun updateCapsuleVisibility() {
        // The capsule style picks which control shows the page-state visibility: style 0 uses
        // capsuleView and hides longClickView, any other style does the reverse. Before
        // isReadyToLoad both are hidden. Example: style 1 with VISIBLE shows longClickView, hides
        // the capsule, and tells the leading slot false.
        val visibility = pageState().capsuleVisibility
        if (isReadyToLoad()) {
            if (miniApp?.capsuleStyle == 0) {
                capsuleView?.visibility = visibility
                longClickView?.visibility = View.GONE
            } else {
                longClickView?.let { v ->
                    val lp = v.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        // Pushes the long-click view below the status bar, because in this style
                        // it is positioned from the top of the window.
                        lp.topMargin = StatusBarUtil.getStatusBarHeight(context)
                    }
                    v.layoutParams = lp as? ViewGroup.MarginLayoutParams
                }
                longClickView?.visibility = visibility
                capsuleView?.visibility = View.GONE
            }
        } else {
            capsuleView?.visibility = View.GONE
            longClickView?.visibility = View.GONE
        }
        capsuleLeadingSlot?.followCapsule(capsuleView?.visibility == View.VISIBLE)
    }

    override fun handleEnterBackground(): Boolean {
        // When clearPendingStateCheck fails, nothing is paused and false is returned; otherwise
        // both stay trackers are paused and stopped here and restarted in onShow.
        if (!clearPendingStateCheck()) return false
        val tracker = stayTracker
        tracker.paused = true
        tracker.stop()
        val trackers = childTrackers
        val childTracker = trackers.stayTracker
        childTracker.paused = true
        childTracker.stop()

        // 处理自渲染视图进入后台
        webViewPage?.let { page ->
            page.selfRenderView?.let { workletUI ->
                workletUI.resetRenderState()
                workletUI.onEnterBackground()
                workletUI.pauseRender()
            }
        }

        return true
    }

    override fun bindNavigationBarListeners() {
        super.bindNavigationBarListeners()
        // Runs before the null check on navigationBar so capsule visibility is applied even
        // without a bar, and again at the end after the listeners are bound.
        updateCapsuleVisibility()
        val navBar = navigationBar ?: return
        navBar.setOnBackClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        navBar.setOnHomeClickListener { onHomeClick() }
        // The menu is hidden only for functional-page routes whose function config sets
        // menuHidden; a null path, an unparsable route or an empty key keeps the menu.
        val functionKey = pageState().pagePath?.let { FunctionalPageRoute.parse(it)?.functionKey }
        val needHideMenu = if (functionKey.isNullOrEmpty()) {
            false
        } else {
            // Comparing with true turns a null mini app, a missing config or a null flag into
            // false.
            miniApp?.let { FunctionalConfigUtil.getFunctionConfig(it, functionKey)?.menuHidden } == true
        }
        if (needHideMenu) {
            hideMoreMenu()
        }
        navBar.setOnCloseClickListener { onCloseClick() }
        navBar.setOnMoreClickListener { showMoreMenuWindow() }
        navBar.setOnCloseLongClickListener { onCloseLongClick() }
        updateCapsuleVisibility()
    }

    /**
     * Whether the functional page "settings" exists
     * @return The result
     */
    fun hasSettingsPage(): Boolean {
        // A null mini app, config or functionalPages map gives false as well, because every step
        // is null-safe.
        val key = miniApp?.getConfig()?.functionalPages?.get("settings")?.key
        return key != null
    }

    /**
     * Reports the page load duration with the given delay
     */
    override fun onLoadTimeout(reportDelay: Long?) {
        reportLoadDuration(reportDelay!!)
    }

    override fun isPageLoaded(): Boolean? {
        // Null means no page is attached yet, which callers can tell apart from a page that exists
        // but has not finished.
        return webViewPage?.isPageFinished()
    }

    /**
     * report the duration of load page
     * @param reportDelay the delay report time
     */
    override fun reportLoadDuration(reportDelay: Long) {
        // The delay is recorded under the mini app id joined directly to the page path, for
        // example id a1 and path pages/home give a1pages/home; the report then uses an empty path
        // when the path is null.
        miniApp?.onLoadDurationReported()
        val loadTimeData = LoadTimeRecorder.instance
        loadTimeData.recordLoadDelay(reportDelay, "$miniAppId${pageState().pagePath}")
        loadTimeData.report(requireContext(), reportScene, miniAppId, pageState().pagePath.orEmpty())
    }

    /**
     * Level checks defer to the fragment's TagLogger.
     */
    override fun isEnabled(level: LogLevel): Boolean {
        return logger.isEnabled(level)
    }

    override fun logE(ex: Exception, message: String) {
        logger.logE(ex, message)
    }

    override fun logI(message: String) {
        logger.logI(message)
    }

    override fun logE(message: String) {
        logger.logE(message)
    }

    override fun logD(message: String) {
        logger.logD(message)
    }

    override fun logV(message: String) {
        logger.logD(message)
    }

    override fun logW(message: String) {
        logger.logW(message)
    }

    override fun onPageFinished(result: Boolean) {
        // The overlay state is read only for the log line. ensureSelfRenderViewReady also calls
        // this with false when it gets the wrong page type.
        val nMaskVisible = LoadingOverlay.getInstance().isShowing
        GZLLog.i(
            "GZLContainerSelfRenderFragment",
            "onPageFinished: path=${pageState().pagePath}, loadingShown=$nMaskVisible, reportDrawSuccess=$result"
        )
        // Hiding is posted to the handler rather than done inline, so it runs on a later pass of
        // that handler's looper.
        handler.post { LoadingOverlay.getInstance().hide() }

        super.onPageFinished(result)
        val loadTimeData = LoadTimeRecorder.instance
        loadTimeData.report(requireContext(), reportScene, miniAppId, pageState().pagePath.orEmpty())
        // A page shown before it was ready gets its first show now.
        if (isPageVisible()) onShow()
    }

    override fun scrollToTop() {
        // No-op when no page or render view exists.
        webViewPage?.let { page ->
            page.selfRenderView?.scrollTo(0, 0)
        }
    }

    override fun setContainerBackgroundColor(color: Int) {
        selfRenderContainer?.setBackgroundColor(color)
    }

    /* ---------- Fragment 生命周期 ---------- */

    override fun onAttach(context: Context) {
        // Lynx is initialized with the application and its debug switches are set before
        // super.onAttach, so they are in place before the base fragment proceeds.
        val app = requireActivity().application
        LynxInitializer.init(app)

        // 依据小程序调试开关配置 Lynx 调试能力
        val argMiniAppId = arguments?.getString("miniAppId")
        val isDebugMode = argMiniAppId?.let {
            // Double-checked lazy creation under DebugModeStore.lock, so concurrent first callers
            // end up sharing one instance. A missing miniAppId argument means debug is off.
            val store = DebugModeStore.instance ?: synchronized(DebugModeStore.lock) {
                DebugModeStore.instance ?: DebugModeStore().also { instance -> DebugModeStore.instance = instance }
            }
            store.isDebugEnabled(it)
        } ?: false

        // The build-level preset wins only when the app is also debuggable; otherwise the
        // per-mini-app switch decides, and passing false actively turns the Lynx flags off.
        if (BuildFlags.lynxDebugFromBuild && AppDebugUtil.isDebuggable()) {
            LynxDebugPresets.applyBuildPresets()
        } else {
            if (isDebugMode) {
                configureLynxDebug(true)
            } else {
                configureLynxDebug(false)
            }
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are copied into the fields and page state before super.onCreate, so the base
        // class and later callbacks see the mini app and path. The page config is refreshed only
        // when the LiveData has no value yet.
        arguments?.let { b ->
            miniAppId = b.getString("miniAppId")
            extraId = b.getString("extraId")
            pageState().pageId = b.getString("pageId")
            pageState().pagePath = b.getString("pagePath")
            miniApp = GZLMiniAppManager.getInstance().getMiniApp(miniAppId, extraId)
            pageState().miniApp = miniApp // 同步 MiniApp 到页面状态
            if (pageState().pageConfig.value == null) {
                refreshPageConfig()
            }
            (activity as? GZLContainerBaseActivity)?.let { ld ->
                ld.isFirstIn = b.getBoolean("isFirstIn")
            }
        }

        // Pending routes are processed on the task executor only for standalone pages; tab
        // children leave this to GZLContainerTabFragment.
        if (this.parentFragment !is GZLContainerTabFragment) {
            miniApp?.let { app ->
                TaskExecutor.execute { app.processPendingRoute() }
            }
        }

        super.onCreate(savedInstanceState)
        // Becomes the activity's current fragment only when it is the top fragment, matching the
        // check in onShow.
        if (activity is GZLContainerBaseActivity) {
            val ld = activity as? GZLContainerBaseActivity
            if (ld != null && ld.findTopFragment() == this) {
                ld.currentFragment = this
            }
        }

        // Observed with the fragment itself as owner, so theme changes are handled until
        // onDestroy, even while the view is gone; the dark flag goes to the page before the config
        // is refreshed.
        ThingLiveBus.of(IThemeChangeEvent::class.java).a().observe(this) { themeEvent ->
            val model = themeEvent as ThemeChangeModel
            webViewPage?.onThemeChanged(model.isDark)
            refreshPageConfig()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the content and title bar views
        var containerView =
            inflater.inflate(R.layout.mini_app_fragment_lynx_container, container, false)
        // This stores the selfRenderContainer id as contentContainer; the field
        // selfRenderContainer is bound to swipeTarget further down.
        this.contentContainer = containerView.findViewById(R.id.selfRenderContainer)
        this.navigationBar = containerView.findViewById(R.id.navigationBarView)

        this.capsuleView = containerView.findViewById(R.id.leftCapsuleView)
        this.capsuleLeadingSlot = containerView.findViewById(R.id.gzl_capsule_leading_slot)

        this.longClickView = containerView.findViewById(R.id.rightCustomLongClickView)

        this.debugTitleView = containerView.findViewById(R.id.tv_title_bar_debug)
        this.backIconView = containerView.findViewById(R.id.iv_back_button)

        this.swipeToLoadLayout = containerView.findViewById(R.id.swipeToLoadLayout)

        selfRenderContainer = containerView.findViewById(R.id.swipeTarget)

        // 重新获取 MiniApp 实例
        miniApp = GZLMiniAppManager.getInstance().getMiniApp(miniAppId, extraId)
        // Keeps the page state pointing at the same mini app instance that was just re-fetched.
        pageState().miniApp = miniApp
        // Before the page is ready to load, the capsule, its leading slot and the navigation bar
        // get their top margins adjusted.
        if (!isReadyToLoad()) {
            // 按需添加顶部边距
            capsuleView?.changeTopMargin()
            capsuleLeadingSlot?.changeTopMargin()
            navigationBar?.changeTopMargin()
        }

        // Pad layout: wrap the content in a centered card
        val ctx = context
        if (ctx != null) {
            // Any failure of the device query is printed and treated as a phone layout, so
            // inflation still succeeds.
            val isPad = try {
                GZLServiceCenter.instance.deviceService.isPad(ctx)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            if (isPad) {
                val miniAppConfig = miniApp?.getConfig()?.largeScreenDisplayMode
                // Pads configured for fullscreen display keep the plain layout.
                if (miniAppConfig == LargeScreenDisplayMode.FULLSCREEN) {
                    GZLLog.i(
                        "GZLContainerSelfRenderFragment",
                        "Skip pad card wrapping: largeScreenDisplayMode=fullscreen"
                    )
                } else {
                    val cardSize = PadCardSizeUtil.getCardSize(ctx)
                    // At least two entries are required, but only the first, the width, is used,
                    // and the height fills the parent. Example: [800, 1200] gives an 800px-wide
                    // card, centered horizontally, at full height.
                    if (cardSize != null && cardSize.size >= 2) {
                        val widthPx = cardSize[0]

                        val outerLayout = LinearLayout(ctx)
                        outerLayout.orientation = LinearLayout.VERTICAL
                        outerLayout.setBackgroundColor(Color.TRANSPARENT)

                        val cardView = CardView(ctx)
                        cardView.radius = ctx.resources.getDimension(R.dimen.corner_radius)

                        cardView.addView(
                            containerView, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )

                        val cardLayoutParams = LinearLayout.LayoutParams(
                            widthPx, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        cardLayoutParams.gravity = Gravity.CENTER_HORIZONTAL

                        outerLayout.addView(cardView, cardLayoutParams)

                        // The fragment's root view becomes this transparent outer layout, with the
                        // inflated container nested inside the card.
                        return outerLayout
                    }
                }
            }
        }

        return containerView
    }

    override fun onDestroy() {
        // Teardown order: background and pause rendering, drop the layout listener and the queued
        // pending task, reset the state, and unregister any still-waiting service-loaded listener
        // from the mini app so it no longer refers to this view.
        webViewPage?.let { page ->
            page.selfRenderView?.let { workletUI ->
                workletUI.onEnterBackground()
                workletUI.pauseRender()
                workletUI.onLayoutListener = null
                workletUI.removeCallbacks(workletUI.pendingTask)
                workletUI.resetRenderState()
                // 移除挂起的 service-loaded 监听
                val pendingListener = workletUI.serviceLoadedListener
                if (pendingListener != null) {
                    workletUI.serviceLoadedListener = null
                    workletUI.logger.logI("onFragmentDestroyed: remove pending service-loaded listener")
                    workletUI.miniApp?.removeServiceLoadedListener(pendingListener)
                }
            }
        }
        val loadTimeData = LoadTimeRecorder.instance
        // Zeroes this mini app's recorded start and end times before the base teardown;
        // webViewPage is cleared only after super.onDestroy.
        loadTimeData.setStartTime(0L, miniAppId)
        loadTimeData.setEndTime(0L, miniAppId)

        super.onDestroy()
        webViewPage = null
    }

    override fun onDestroyView() {
        // Clearing the pending flag lets a recreated view start loading again. Nulling the
        // container makes attachSelfRenderView, setupSwipeLayout and getContainerSize return
        // early.
        selfRenderLoadPending = false
        selfRenderContainer = null
        super.onDestroyView()

        clearPendingState()
    }

    /**
     * Loading is attempted on every show. When isPageReady is still false, it returns false before
     * the trackers start or the render view is foregrounded.
     */
    override fun onShow(): Boolean {
        // 仅当本容器是 Activity 顶部的 Fragment 时，设置为当前活跃的容器 Fragment
        (activity as? GZLContainerBaseActivity)?.let { ld ->
            if (ld.findTopFragment() == this) {
                ld.currentFragment = this
            }
        }
        onTabActivatedCheck()
        loadPageIfNeeded()
        val ready = isPageReady()
        if (ready != true) return false
        stayTracker.start()
        childTrackers.stayTracker.start()
        if (redirected) {
            redirectToActivity()
        }
        webViewPage?.let { page ->
            val lynxView = page.selfRenderView
            lynxView?.onEnterForeground()
        }
        miniApp?.onPageShow(pageState().pagePath)
        return true
    }

    override fun handleBackKey(tag: String?): Boolean {
        // The tag is passed as the page path, which isCurrentFragment ignores, so only the
        // activity's current fragment handles the back key.
        return isCurrentFragment(tag, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The container views are set up first; setupSwipeLayout relies on selfRenderContainer and
        // swipeToLoadLayout having been found in onCreateView.
        super.onViewCreated(view, savedInstanceState)

        initContainerViews()
        setupSwipeLayout()
        initLoadingView()
        initDebugTitle()

        // 发送打开原生页面追踪（仅对原生页面：自渲染页面）
        if (activity is GZLContainerBaseActivity) {
            (requireActivity() as GZLContainerBaseActivity).let { ld ->
                val miniAppFromBean = miniApp
                // The open-native-page event is sent only for main-package mini apps and only when
                // the path is not a functional-page route.
                if (miniAppFromBean != null) {
                    val info = miniAppFromBean.miniAppInfo
                    if (info != null && !info.isSubPackage) {
                        val isFunctionalPageRoute =
                            pageState().pagePath?.let { FunctionalPageRoute.parse(it)?.let { true } } == true
                        if (!isFunctionalPageRoute) {
                            val trackEventName = pageState().pageId
                            val uri = pageState().pagePath
                            val args = arguments
                            ld.trackOpenNativePage(
                                trackEventName, uri, args?.getString("routerEventName"), args?.getString("pageType")
                            )
                        }
                    }
                }
            }
        }

        // Register to listen for board events
        ThingLiveBus.of(EventDefineOfGZLMiniAppBoardEvent::class.java).a().observe(viewLifecycleOwner) { event ->
            handleBoardEvent(event)
        }

        // Observe navigation config changes from the LiveData
        observeNavigationConfig()

        // Bind additional navigation bar listeners after base setup
        bindNavigationBarListeners()

        // Tab 子页由 GZLContainerTabFragment 统一加载
        if (this.parentFragment !is GZLContainerTabFragment) loadPageIfNeeded()
    }

    /**
     * Holds static helpers: one used by the swipe detector and one used by onAttach.
     */
    companion object {
        /**
         * Recursively check if the view or any visible child can still scroll up.
         */
        @JvmStatic
        fun canScrollUpRecursively(view: View): Boolean {
            // Check if the view itself can scroll up
            if (view.canScrollVertically(-1)) return true
            // A positive scrollY counts as scrollable even when canScrollVertically reports false.
            if (view.scrollY > 0) return true
            // Traverse children in reverse order (topmost first)
            if (view is ViewGroup) {
                // Children are checked from last to first, and invisible or gone children are
                // skipped. Example: a visible list scrolled by 200px anywhere in the tree makes
                // the whole result true.
                for (i in view.childCount - 1 downTo 0) {
                    val child = view.getChildAt(i)
                    if (child.visibility == View.VISIBLE) {
                        if (canScrollUpRecursively(child)) return true
                    }
                }
            }
            return false
        }

        /**
         * 配置 Lynx 调试能力，仅在应用可调试时开启。
         */
        fun configureLynxDebug(enabled: Boolean) {
            // Debugging is on only when requested and the app is debuggable; the devtool presets
            // are set only when turning it on, while the three LynxEnv switches are always
            // written.
            val debugEnabled = enabled && AppDebugUtil.isDebuggable()
            if (debugEnabled) {
                LynxDevToolService.INSTANCE.setLynxDebugPresetValue(true)
                LynxDevToolService.INSTANCE.setLogBoxPresetValue(true)
                LynxDevToolService.INSTANCE.setLoadQJSBridge(true)
                LynxDevToolService.INSTANCE.setLoadV8Bridge(false)
                LynxDevToolService.INSTANCE.setLoadGZLBridge(true)
            }
            LynxEnv.inst().enableLynxDebug(debugEnabled)
            LynxEnv.inst().enableDevtool(debugEnabled)
            LynxEnv.inst().enableLogBox(debugEnabled)
        }
    }

    /**
     * 将 selfRenderView attach 到 [selfRenderContainer]。
     */
    fun attachSelfRenderView() {
        // Returns early before onCreateView, after onDestroyView, or when the page has no render
        // view.
        val container = selfRenderContainer
        if (container == null) {
            GZLLog.w(
                "GZLContainerSelfRenderFragment",
                "attachSelfRenderView: selfRenderContainer is null (expected before onCreateView), " +
                    "path=${pageState().pagePath}"
            )
            return
        }
        val selfRenderView = webViewPage?.selfRenderView
        if (selfRenderView == null) {
            GZLLog.e(
                "GZLContainerSelfRenderFragment",
                "attachSelfRenderView: selfRenderView is null, view not attached",
                null
            )
            return
        }

        // 确保 swipeToLoadLayout 内嵌了 selfRenderContainer 并设置了 targetView
        setupSwipeLayout()

        // 移除容器中可能已有的旧视图
        container.removeAllViews()

        // 从别的父容器中移除
        (selfRenderView.parent as? ViewGroup)?.removeView(selfRenderView)

        // The view was detached from any previous parent first, because Android's addView throws
        // when a child already has a parent.
        container.addView(selfRenderView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        GZLLog.i("GZLContainerSelfRenderFragment", "attachSelfRenderView: attached, path=${pageState().pagePath}")

        // 布局完成后再同步视图尺寸
        container.post {
            // Posted so the pending width and height are synced after the container has gone
            // through layout with the new child.
            selfRenderView.supportPendingAvailableWidthHeightIfNecessarySync()
        }
    }

    /**
     * Moves the selfRenderContainer into the SwipeToLoadLayout and provides
     * a scroll-child detector so that pull-to-refresh only triggers
     * when the whole view hierarchy has been scrolled to the top.
     */
    fun setupSwipeLayout() {
        // Idempotent: the container is moved only if the swipe layout is not already its parent,
        // so repeated calls from onViewCreated and attachSelfRenderView do not re-add it.
        val container = selfRenderContainer ?: return
        val swipeLayout = swipeToLoadLayout ?: return

        if (container.parent !== swipeLayout) {
            val currentParent = container.parent as? ViewGroup
            currentParent?.removeView(container)
            swipeLayout.addView(container)
        }
        swipeLayout.setTargetView(container)

        // Pull-to-refresh is allowed only when nothing in the hierarchy can scroll up; a nested
        // list that is not at its top blocks it.
        swipeLayout.setSwipeChildScroll { view ->
            !canScrollUpRecursively(view)
        }
    }

    /**
     * 确保自渲染视图已就绪。
     *
     * 若 [webViewPage] 已存在则直接 attach，否则从 MiniApp 获取页面并加载。
     */
    fun ensureSelfRenderViewReady() {
        // An existing page is only re-attached, and never loaded again from here.
        if (webViewPage != null) {
            attachSelfRenderView()
            return
        }

        val app = miniApp ?: return
        app.bindActivity(requireActivity())
        // The page is looked up by page id from the mini app's page provider after binding the
        // current activity.
        val view = app.pageViewProvider.obtainPage(
            pageState().pageId,
            false,
            true
        )

        val isLoaded = view?.isContentLoaded()

        // A null view returns quietly, so a later call can retry.
        if (view == null) {
            return
        }

        // A page without a self-render view is reported and marked failed only once per fragment
        // instance, because nonSelfRenderWarned is never reset; later calls just return.
        if (view.selfRenderView == null) {
            // 未拿到自渲染视图——异常情况
            if (!nonSelfRenderWarned) {
                nonSelfRenderWarned = true
                GZLLog.e(
                    "GZLContainerSelfRenderFragment",
                    "ensureSelfRenderViewReady: got a non-self-render view for native page " +
                        "${pageState().pagePath}, page=${view.javaClass.simpleName}, useNewContainer=${app.useNewContainer}",
                    null
                )
                PagePerformanceTracker.reportPageTypeMismatch(app, pageState().pagePath)
                app.pageLoadCallback?.onPageLoadFailed(pageState().pagePath)
                onPageFinished(false)
            }
            return
        }

        // The listener is registered before attaching, so page-load callbacks reach this fragment.
        webViewPage = view
        view.setOnPageLoadListener(this@GZLContainerSelfRenderFragment)
        attachSelfRenderView()

        // isLoaded was captured before the view checks and, once the view is non-null, is never
        // null; loading starts only when the content is not yet loaded.
        if (isLoaded == false) {
            val pagePath = pageState().pagePath
            GZLLog.d("GZLContainerSelfRenderFragment", "Start Loading render view")
            val homePagePath = miniApp?.getHomePagePath() ?: ""
            // The home-page start time is recorded when the path starts with the home path, for
            // example home pages/index and path pages/index?x=1; an empty home path skips it.
            if (!homePagePath.isEmpty() && pagePath != null && pagePath.startsWith(homePagePath)) {
                LoadTimeRecorder.instance.recordHomePageStart(System.currentTimeMillis(), miniAppId)
            }
            // 开始加载页面
            webViewPage?.loadPage(miniApp, pageState().pageId, pagePath, isReadyToLoad())
            // 记录加载开始时间
            PagePerformanceTracker.loadStartTimes[miniAppId] = System.currentTimeMillis()
            miniApp?.pageLoadCallback?.onPageLoadStart()
            pageState().markLoadStarted()
            miniApp?.setPageLoaded(pageState().pagePath, true)
        }
    }

    /**
     * 按需加载自渲染页面视图。
     */
    fun loadPageIfNeeded() {
        // Requires a created view and canLoadPage. Functional-page routes and sub-package mini
        // apps go through loadFunctionApp; all others reuse or obtain the page directly.
        if (view == null || !canLoadPage()) return

        val path = pageState().pagePath
        val app = miniApp
        val info = app?.miniAppInfo
        val isSubPackageRoute =
            (path != null && FunctionalPageRoute.parse(path) != null) || (info?.isSubPackage == true)
        if (isSubPackageRoute) {
            if (webViewPage != null) {
                // 已加载过，直接 attach view
                ensureSelfRenderViewReady()
                return
            }
            // The pending flag keeps repeated shows from starting loadFunctionApp twice; it is
            // cleared in onDestroyView.
            if (selfRenderLoadPending) return
            selfRenderLoadPending = true
            loadFunctionApp {
                // Page packages are prepared and loadAppPage runs only when redirectToActivity
                // returns false.
                if (!redirectToActivity()) {
                    preparePagePackages(::loadAppPage)
                }
            }
            return
        }

        // 页面已存在时直接复用
        ensureSelfRenderViewReady()
    }

    /**
     * True from the moment a sub-package load starts until the view is destroyed.
     */
    var selfRenderLoadPending: Boolean = false

}
