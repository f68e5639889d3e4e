/*
 * Base of every page fragment of the mini-app container. onCreate reads the page arguments
 * (miniAppId, extraId, pageId, pagePath) into the fields and the page state and looks up the
 * mini-app; onResume shows the page and onPause sends it to the background. It holds the views
 * that the page layouts bind (navigation bar, capsule, swipe layout, ...), the page's web or
 * native page, the theme, the stay trackers, and the hooks that the page kinds override.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.calverex.smart.uispecs.component.SwipeToLoadLayout
import com.zenlanex.smart.gzlminiapp.core.api.ICacheFragmentBundle
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil
import com.zenlanex.smart.gzlminiapp.core.view.GZLCapsuleView
import com.zenlanex.smart.gzlminiapp.core.view.GZLNavigationBar
import com.zenlanex.smart.gzlminiapp.core.view.render.OnPageLoadListener
import com.zenlanex.smart.gzlminiapp.core.view.render.SelfRenderPage
import com.zenlanex.smart.gzlminiapp.core.view.render.api.IPageType
import java.lang.ref.WeakReference
import unnamed.GZLContainerBaseActivity
import unnamed.LeadingSlot
import unnamed.PagePathParser
import unnamed.PathUtils

abstract class GZLContainerBaseFragment : Fragment(), ICacheFragmentBundle, IPageType, OnPageLoadListener {

    var miniApp: MiniApp? = null
    var miniAppId: String? = null
    var extraId: String? = null

    /** The web page's names for the window's two keys, miniAppId and extraId. */
    val pageId: String?
        get() = miniAppId
    val scene: String?
        get() = extraId

    /** The function app that the page path names, if any. */
    var functionKey: String? = null

    /** A load asked for before the page could load; loadFunctionApp runs it later. */
    var pendingLoad: Boolean = false
    val handler = Handler(Looper.getMainLooper())

    var navigationBar: GZLNavigationBar? = null
    var capsuleView: GZLCapsuleView? = null
    var capsuleLeadingSlot: LeadingSlot? = null
    var longClickView: View? = null
    var topContainer: View? = null
    var titleView: TextView? = null
    var iconView: ImageView? = null
    var debugTitleView: TextView? = null
    var backIconView: View? = null
    var contentContainer: View? = null
    var swipeLayout: SwipeToLoadLayout? = null
    var swipeToLoadLayout: SwipeToLoadLayout? = null

    /** The page's web page (web pages) or natively rendered page (self-render pages). */
    var webPage: IWebViewPage? = null
    var webViewPage: SelfRenderPage? = null
    /** Whether the web page's view is in the swipe layout. */
    var attachedToContainer: Boolean = false

    val darkModeLiveData = MutableLiveData(false)
    val stayTracker = StayTracker()
    val childTrackers = ChildTrackers()
    private val state = ContainerPageState()

    val isNavigationBarHidden: Boolean
        get() = state.pageConfig.value?.isNavigationStyleCustom == true

    /** "tab" for a page of a tab root, else "page": the kind that timing and load reports carry. */
    val trackType: String
        get() = if (parentFragment is GZLContainerTabFragment) "tab" else "page"
    val reportScene: String
        get() = trackType

    fun getPageInfo(): ContainerPageState = state
    fun getPageState(): ContainerPageState = state
    fun pageState(): ContainerPageState = state
    fun getPageParams(): ContainerPageState = state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindPageParams()
        miniApp = GZLMiniAppManager.getInstance().getMiniApp(miniAppId, extraId)
        state.miniApp = miniApp
        functionKey = state.pagePath?.let { PagePathParser.parse(it)?.functionAppId }
        refreshTheme()
        if (state.pageConfig.value == null) refreshPageConfig()
    }

    override fun onResume() {
        super.onResume()
        (activity as? GZLContainerActivity)?.baseFragmentRef = WeakReference(this)
        onShow()
    }

    override fun onPause() {
        handleEnterBackground()
        super.onPause()
    }

    override fun onDestroy() {
        stayTracker.stop()
        childTrackers.stayTracker.stop()
        super.onDestroy()
    }

    /* ---------- ICacheFragmentBundle and IPageType ---------- */

    override fun getCacheKey(): String? = state.pageId

    override fun getContentView(): View? = view

    override fun getArguments2(): Bundle? = arguments

    override fun getWebViewPage(): IWebViewPage? = webPage

    override fun getPageType(): String = arguments?.getString("pageType") ?: "full"

    /* ---------- page hooks ---------- */

    override fun onPageFinished(success: Boolean) {
        miniApp?.setPageLoaded(state.pagePath, success)
    }

    open fun clearPendingState() {}

    open fun getContainerSize(): Size? = view?.takeIf { it.width > 0 && it.height > 0 }?.let { Size(it.width, it.height) }

    /** Whether this fragment is the container's current page. */
    open fun isCurrentFragment(pagePath: String?, pageId: String?): Boolean =
        (activity as? GZLContainerBaseActivity)?.currentFragment === this

    open fun resetSelfRenderState() {}

    open fun observeNavigationConfig() {}

    /** Sends the page to the background: its stay ends. False when it can't go now. */
    open fun handleEnterBackground(): Boolean {
        if (!clearPendingStateCheck()) return false
        stayTracker.paused = true
        stayTracker.stop()
        return true
    }

    open fun bindNavigationBarListeners() {
        val navBar = navigationBar ?: return
        navBar.setOnBackClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        navBar.setOnHomeClickListener { onHomeClick() }
        navBar.setOnCloseClickListener { onCloseClick() }
    }

    open fun onLoadTimeout(reportDelay: Long?) {}

    open fun isPageLoaded(): Boolean? = webPage?.isLoaded()

    open fun reportLoadDuration(reportDelay: Long) {
        miniApp?.onLoadDurationReported()
    }

    open fun scrollToTop() {}

    open fun setContainerBackground(color: Int) {
        view?.setBackgroundColor(color)
    }

    open fun setContainerBackgroundColor(color: Int) {
        setContainerBackground(color)
    }

    /** Shows the page: its stay starts and the mini-app hears which page is shown. */
    open fun onShow(): Boolean {
        if (!canShow()) return false
        stayTracker.start()
        miniApp?.onPageShow(state.pagePath)
        return true
    }

    open fun handleBackKey(tag: String?): Boolean = false

    /** Whether the page has loaded; null when there is no page yet. */
    open fun isPageReady(): Boolean? = isPageLoaded()

    /** True unless the page sits in a tab root that shows another tab. */
    open fun isTabVisible(): Boolean {
        val tab = parentFragment as? GZLContainerTabFragment ?: return true
        return tab.getCurrentPageFragment() === this
    }

    open fun onNeedCheckGuide() {}

    open fun handleBoardEvent(event: Any?) {}

    /* ---------- helpers ---------- */

    fun isPageVisible(): Boolean = isResumed && !isHidden && isTabVisible()

    fun canHide(): Boolean = isAdded && view != null

    fun canShow(): Boolean = isAdded && view != null

    fun clearPendingStateCheck(): Boolean = isAdded

    open fun canLoadPage(): Boolean = miniApp != null && isAdded && !isRemoving

    /** Loads the page now, or marks the load pending when it can't load yet. */
    fun loadPage() {
        if (!canLoadPage()) {
            pendingLoad = true
            return
        }
        pendingLoad = false
        loadAppPage()
    }

    /** Injects the page's app-service script; the renderer attaches when it is in. */
    fun loadAppPage() {
        (this as? GZLContainerFunctionalBaseFragment)?.injectAppServiceJs(state.pagePath)
    }

    /** Activates the page's tab once it is the shown one. */
    fun onTabActivatedCheck() {
        if (isTabVisible()) (this as? GZLContainerFunctionalBaseFragment)?.tryActivateTab()
    }

    /** Posts action after delayMs; the page-load gates wait through it. */
    fun schedulePageWait(delayMs: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMs)
    }

    /** Reads the page arguments into the fields and the page state. */
    fun bindPageParams() {
        val args = arguments ?: return
        miniAppId = args.getString("miniAppId") ?: miniAppId
        extraId = args.getString("extraId") ?: extraId
        state.pageId = state.pageId ?: args.getString("pageId")
        state.pagePath = state.pagePath ?: args.getString("pagePath")
    }

    fun bindListeners() {
        bindNavigationBarListeners()
    }

    /** The page's config from the mini-app's config, or defaults when it has none. */
    fun refreshPageConfig() {
        state.pageConfig.value = miniApp?.getAppConfig()?.pages?.get(PathUtils.normalizePath(state.pagePath))
            ?: MiniAppPageConfig()
    }

    fun refreshTheme() {
        val night = (context?.resources?.configuration?.uiMode ?: 0) and Configuration.UI_MODE_NIGHT_MASK
        darkModeLiveData.value = night == Configuration.UI_MODE_NIGHT_YES || miniApp?.appTheme == "dark"
        updateNavigationBar()
    }

    fun setupNavigationBar() {
        val navBar = navigationBar ?: return
        val config = state.pageConfig.value
        navBar.visibility = if (config?.isNavigationStyleCustom == true) View.GONE else View.VISIBLE
        navBar.setNavigationBarTitle(config?.getNavigationBarTitleText(miniApp), null)
    }

    /** Title, visibility and colours of the navigation bar from the page config and theme. */
    fun updateNavigationBar() {
        setupNavigationBar()
        val config = state.pageConfig.value ?: return
        val theme = miniApp?.appTheme
        navigationBar?.setNavigationBarColor(
            config.getNavigatorBarTextColor(theme), config.getNavigationBarBackgroundColor(theme), null, null
        )
    }

    /** Selects this page's tab when the page sits in a tab root. */
    fun updateTabState() {
        val tab = parentFragment as? GZLContainerTabFragment ?: return
        val index = tab.pageIds.indexOf(state.pageId)
        if (index >= 0) tab.getTabBar().selectTab(index)
    }

    fun shouldUseImmersiveStatusBar(): Boolean = state.pageConfig.value?.isNavigationStyleCustom == true

    fun setupStatusBar() {
        val activity = activity ?: return
        if (shouldUseImmersiveStatusBar()) {
            StatusBarUtil.setStatusBarStyle(activity, miniAppId)
        } else {
            val config = state.pageConfig.value ?: return
            StatusBarUtil.setStatusBarColor(activity, config.getNavigationBarBackgroundColor(miniApp?.appTheme), miniAppId)
        }
    }

    fun refreshStatusBar() {
        setupStatusBar()
    }

    /** The navigation bar follows every change of the page config while the view lives. */
    fun setupObservers() {
        state.pageConfig.observe(viewLifecycleOwner) { updateNavigationBar() }
    }

    fun hideMoreMenu() {
        navigationBar?.hideMoreButton()
    }

    /** Home relaunches the container on the mini-app's home page. */
    fun onHomeClick() {
        val home = miniApp?.getHomePagePath() ?: return
        (activity as? GZLContainerActivity)?.reLaunch(null, home)
    }

    fun onCloseClick() {
        activity?.finish()
    }

    /** The more menu belongs to the board that hosts the mini-app; none is set up here. */
    open fun showMoreMenuWindow() {}

    fun onCloseLongClick() {
        activity?.finishAndRemoveTask()
    }

    fun initContainerViews() {
        updateNavigationBar()
    }

    open fun initLoadingView() {}

    /** Debuggable builds show the page path above the page. */
    fun initDebugTitle() {
        val debuggable = (context?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0
        debugTitleView?.visibility = if (debuggable) View.VISIBLE else View.GONE
        debugTitleView?.text = state.pagePath
    }
}
