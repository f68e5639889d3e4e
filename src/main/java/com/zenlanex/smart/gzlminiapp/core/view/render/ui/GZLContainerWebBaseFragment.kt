/*
 * Hosts one mini-app web page inside a fragment. onCreateView inflates the layout, binds the
 * navigation, capsule, swipe, progress and error views, and resolves the mini-app by page id and
 * scene. After that, onViewCreated binds the page parameters and subscribes to board and
 * diff-layer events. Visibility is driven through hidePage and onShow, which move the shared web
 * view state and package preloader state into and out of background processing before touching the
 * web view. onDestroy tears down the web page, the swipe-layout attachment and pending handler
 * messages before the superclass runs.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.zenlanex.smart.gzlminiapp.R
import com.zenlanex.smart.gzlminiapp.core.api.ICacheFragmentBundle
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage
import com.zenlanex.smart.gzlminiapp.core.api.background.BackgroundProtocol
import com.zenlanex.smart.gzlminiapp.core.api.difflayer.IDiffLayerContainer
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.difflayer.DiffLayerBasicEventHandler
import com.zenlanex.smart.gzlminiapp.core.event.EventDefineOfGZLMiniAppBoardEvent
import com.zenlanex.smart.gzlminiapp.core.event.IThemeChangeEvent
import com.zenlanex.smart.gzlminiapp.core.event.PageDiffLayerEnableEvent
import com.zenlanex.smart.gzlminiapp.core.event.ThemeChangeModel
import com.zenlanex.smart.gzlminiapp.core.view.GZLSimpleImageView
import com.calverex.android.eventbus.ThingLiveBus
import com.calverex.smart.auto.page.track.api.AsyncPageParamsProvider

import java.util.LinkedHashMap

import unnamed.BoardEventHandler
import unnamed.BoardEventObserver
import unnamed.DiffLayerEnableHandler
import unnamed.DiffLayerEnableObserver
import unnamed.GZLContainerBaseActivity
import unnamed.LogLevel
import unnamed.PageLoadState
import unnamed.PageParamsCallbacks
import unnamed.PageRoutes
import unnamed.PageShownTask
import unnamed.PageStateViewModel
import unnamed.PageTimingTracker
import unnamed.ViewModelFactoryProducer
import unnamed.ViewModelLazies
import unnamed.ViewModelStoreProducer

/**
 * Most protocol hooks, such as setupView, onPrepare, hidePage and onDestroy, are final here, so
 * subclasses cannot reorder loading, hiding or teardown; they supply only initContent and may
 * extend the open lifecycle methods.
 */
abstract class GZLContainerWebBaseFragment :
    GZLContainerFunctionalBaseFragment(),
    BackgroundProtocol,
    ICacheFragmentBundle,
    IDiffLayerContainer,
    AsyncPageParamsProvider,
    Loggable {

    // UI components
    @JvmField
    var containerLayout: FrameLayout? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var errorView: View? = null
    @JvmField
    var loadingView: View? = null
    @JvmField
    var placeholderView: View? = null
    @JvmField
    var simpleImageView: GZLSimpleImageView? = null
    @JvmField
    var lottieView: LottieAnimationView? = null

    /**
     * Set from outside through setCallback and held until replaced; nothing here clears it.
     */
    @JvmField
    var callback: PageParamsCallbacks.Callback? = null
    /**
     * Insertion-ordered store for pending state, emptied by clearPendingState, which onDestroyView
     * calls, so entries are dropped whenever the view is torn down unless a subclass overrides
     * clearPendingState.
     */
    @JvmField
    val cache = LinkedHashMap<String, Any>()

    /**
     * Called from setupView, which is final, so this is the single place where subclasses build
     * their page content.
     */
    abstract fun initContent()

    final override fun setupView() {
        initContent()
    }

    final override fun getWebViewPage(): IWebViewPage? = webPage

    /**
     * Records page-ready timing only when the mini-app exists, its entry path is non-empty and
     * t returns true for the current page URL against that path; a null URL records
     * nothing.
     */
    final override fun onPrepare() {
        miniApp?.getEntryPagePath()?.takeIf { it.isNotEmpty() }?.let { target ->
            if (getPageParams().pageUrl?.let { it.contains(target) } == true) {
                PageTimingTracker.instance.trackPageReady(System.currentTimeMillis(), pageId)
            }
        }
    }

    /**
     * Loading starts only when the tab becomes active; with no web page, only the info log runs.
     */
    final override fun onTabActivated() {
        if (this.isEnabled(LogLevel.I)) {
            this.logI("Webview start loading url after all js is loaded")
        }
        webPage?.startLoading()
    }

    override fun clearPendingState() = cache.clear()

    fun showErrorPage(
        iconUrl: String?,
        errorMsg: String?,
        btnText: String?,
        btnListener: View.OnClickListener?
    ) {
        // Marks the shared PageStateViewModel as PAGE_FAILURE before touching the error view, so
        // observers see the failure even when errorView is null.
        ViewModelLazies.create(
            this,
            PageStateViewModel::class,
            ViewModelStoreProducer(this, 1),
            ViewModelFactoryProducer(this)
        ).value.pageState.value = PageLoadState.PAGE_FAILURE
        errorView?.visibility = View.VISIBLE
        errorView?.findViewById<ImageView>(R.id.gzl_web_error_icon)?.setImageResource(R.drawable.gzl_exception)

        errorView?.findViewById<TextView>(R.id.gzl_web_error_icon_url)?.text = iconUrl ?: ""

        // Set error message
        errorView?.findViewById<TextView>(R.id.gzl_web_error_message)?.text = errorMsg ?: ""

        // Set button; it is hidden when it has no text
        errorView?.findViewById<TextView>(R.id.gzl_web_error_button)?.apply {
            if (TextUtils.isEmpty(btnText)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = btnText
                setOnClickListener(btnListener)
            }
        }
    }

    /**
     * Returns null until onCreateView has bound swipeLayout; before the layout pass both width and
     * height are 0.
     */
    final override fun getViewSize(): Size? {
        return swipeLayout?.let { Size(it.width, it.height) }
    }

    /**
     * The content view is the web view's parent, not the web view itself; a missing web page or
     * parent yields null.
     */
    final override fun getContentView(): View? {
        return webPage?.getWebView()?.parent as View?
    }

    /**
     * Returns null rather than false when there is no web page, so callers can tell a missing page
     * from one that has not finished loading.
     */
    final override fun isPageReady(): Boolean? {
        return webPage?.isLoaded()
    }

    /**
     * Returns false with no side effects when canHide refuses; otherwise both the web view state
     * and the preloader state are flagged as background and recycled before the web view is
     * notified.
     */
    final override fun hidePage(): Boolean {
        if (!canHide()) {
            return false
        }
        pageLoader.apply {
            onProcessBackground = true
            recycle()
        }
        packagePreloader.loadState.apply {
            onProcessBackground = true
            recycle()
        }
        // The hook is found by reflection, so a web view without a public no-argument onPageHidden
        // method only produces a debug log, and hidePage still returns true.
        webPage?.getWebView()?.let { webView ->
            try {
                val method = webView.javaClass.getMethod("onPageHidden")
                method.invoke(webView)
            } catch (e: ReflectiveOperationException) {
                if (this.isEnabled(LogLevel.D)) {
                    this.logD("WebView has no page-hidden hook: ${e.message}")
                }
            }
        }
        return true
    }

    final override fun scrollToTop() {
        webPage?.getWebView()?.scrollTo(0, 0)
    }

    final override fun setContainerBackground(color: Int) {
        containerLayout?.setBackgroundColor(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the fragment as lifecycle owner, so updates stop once it is destroyed; each change
        // pushes the dark flag to the web page first and then refreshes the theme.
        ThingLiveBus.of(IThemeChangeEvent::class.java).a()
            .observe(this, Observer<ThemeChangeModel> { model ->
                webPage?.setDarkMode(model.isDark)
                refreshTheme()
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.gzl_fragment_web_container, container, false)

        topContainer = root.findViewById(R.id.gzl_web_top_container)
        navigationBar = root.findViewById(R.id.gzl_web_navigation_bar)
        containerLayout = root.findViewById(R.id.gzl_web_container)
        swipeLayout = root.findViewById(R.id.scene_home_refresh)
        progressBar = root.findViewById(R.id.gzl_web_progress)
        capsuleView = root.findViewById(R.id.gzl_web_capsule)
        capsuleLeadingSlot = root.findViewById(R.id.gzl_web_capsule_leading_slot)
        longClickView = root.findViewById(R.id.gzl_web_long_click_view)
        titleView = root.findViewById(R.id.gzl_web_title)

        errorView = root.findViewById(R.id.gzl_web_error)
        loadingView = root.findViewById(R.id.gzl_web_loading)
        placeholderView = root.findViewById(R.id.gzl_web_placeholder)
        simpleImageView = root.findViewById(R.id.gzl_web_loading_image)
        lottieView = root.findViewById(R.id.gzl_web_loading_lottie)
        iconView = root.findViewById(R.id.gzl_web_icon)

        // The resolved mini-app is copied into the page params, so later getPageParams callers see
        // the same instance as this fragment.
        miniApp = GZLMiniAppManager.getInstance().getMiniApp(pageId, scene)
        getPageParams().miniApp = miniApp

        // darkModeLiveData must already hold a value here or the non-null assertion throws; true
        // selects anim_loading, false selects anim_loading_dark.
        progressBar?.indeterminateDrawable = if (darkModeLiveData.value!!) {
            resources.getDrawable(R.drawable.anim_loading)
        } else {
            resources.getDrawable(R.drawable.anim_loading_dark)
        }

        // The capsule, its leading slot and the navigation bar get their top margins adjusted only
        // when the navigation bar is shown.
        if (!isNavigationBarHidden) {
            capsuleView?.changeTopMargin()
            capsuleLeadingSlot?.changeTopMargin()
            navigationBar?.changeTopMargin()
        }

        updateNavigationBar()
        return root
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onDestroy() {
        // The touch listener is removed and the web page destroyed before the container detach, so
        // no touch events reach a destroyed page.
        webPage?.getWebView()?.setOnTouchListener(null)
        webPage?.destroy()
        // The flag makes the swipe-layout detach run at most once per attachment; it is reset to
        // false right after removal.
        if (attachedToContainer) {
            swipeLayout?.setTargetView(null)
            swipeLayout?.removeView(webPage?.getWebView()?.parent as? ViewGroup)
            attachedToContainer = false
        }
        // Drops every pending handler callback, including the delayed PageShownTask that onShow
        // posts.
        handler.removeCallbacksAndMessages(null)
        // trackStart and trackEnd are called with 0L for this page id, and super.onDestroy then
        // runs as the very last step.
        return PageTimingTracker.instance.apply {
            trackStart(0L, pageId)
            trackEnd(0L, pageId)
        }.run { super.onDestroy() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending cache entries are cleared only after the superclass has finished its view
        // teardown.
        clearPendingState()
    }

    final override fun onDetach() {
        super.onDetach()
        // The navigation bar is told about the detach after the superclass has handled it.
        navigationBar?.onPageDetach()
    }

    /**
     * Returns false without changing any state when canShow refuses. Otherwise it resumes the web
     * view and preloader states, redirects when the redirected flag is set, marks the page as
     * shown and notifies the mini-app with the page path.
     */
    override fun onShow(): Boolean {
        if (!canShow()) return false

        pageLoader.onShow()
        packagePreloader.loadState.onShow()

        if (redirected) redirectToActivity()
        miniApp?.isPageShown = true
        updateNavigationBar()
        miniApp?.onPageShow(getPageParams().pagePath)

        // The diff-layer page is looked up by page id and scene, then by page path; only when it
        // is found is it added as an observer of the host activity's lifecycle.
        val page = DiffLayerBasicEventHandler.Companion.findPageRegistry(pageId, scene)
            ?.getPage(getPageParams().pagePath)

        if (page != null) {
            activity?.apply {
                lifecycle?.addObserver(page)
            }
        }

        // PageShownTask runs 100 ms after the show work above; if the fragment is destroyed first,
        // onDestroy removes it.
        handler.postDelayed(PageShownTask(this, 3), 100L)
        updateTabState()

        // A missing page URL is tracked as an empty string.
        PageTimingTracker.instance.trackTab(
            requireContext(),
            trackType,
            pageId,
            getPageParams().pageUrl ?: ""
        )

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Params, listeners and the status bar are set up before the page-not-found check, which
        // reads getPageParams.
        bindPageParams()
        bindListeners()
        setupStatusBar()

        // A page url that leads to no page of the mini-app counts as page not found
        if (activity is GZLContainerBaseActivity &&
            miniApp?.appInfo?.isSubPackage == false &&
            getPageParams().pageUrl.let { it == null || PageRoutes.of(miniApp).match(it) == null }
        ) {
            (activity as GZLContainerBaseActivity).handlePageNotFound(
                getPageParams().pagePath,
                getPageParams().pageUrl,
                arguments?.getString("routerEventName"),
                arguments?.getString("pageType")
            )
        }

        // Both board and diff-layer subscriptions use the view lifecycle owner, so they end with
        // the view; setupObservers runs only after both are registered.
        ThingLiveBus.of(EventDefineOfGZLMiniAppBoardEvent::class.java)
            .a()
            .observe(
                viewLifecycleOwner,
                BoardEventObserver(
                    BoardEventHandler(this, 1),
                    0
                )
            )
        ThingLiveBus.of(PageDiffLayerEnableEvent::class.java)
            .a()
            .observe(viewLifecycleOwner, DiffLayerEnableObserver(DiffLayerEnableHandler(this), 0))

        setupObservers()
    }

    /**
     * Replaces any earlier callback, since only one is held at a time.
     */
    final override fun setCallback(callback: PageParamsCallbacks.Callback) {
        this.callback = callback
    }
}
