/*
 * Hosts mini-app pages inside one activity, with either a tab root fragment that holds several
 * page ids or a single functional fragment (self-render, web or half page) in the miniAppContainer
 * card. onCreate inflates the layout and builds binding, then consumes any pending page bundle
 * through setupPage, which picks the root fragment and hands it to FragmentStack. Navigation
 * (popFragments, onOverlayBack, reLaunch) goes through that stack and reports to miniApp how many
 * of the removed pages were visible before the pop. When the stack reports removed fragments,
 * onPageFragmentsRemoved uses isPageRetained and pageRetainer to schedule delayed release of
 * components and renderer. The tab-bar methods forward to tabFragment and do nothing when the root
 * is not a tab fragment.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.zenlanex.smart.gzlminiapp.core.R
import com.zenlanex.smart.gzlminiapp.core.api.ICacheActivityBundle
import com.zenlanex.smart.gzlminiapp.core.api.ICacheFragmentBundle
import com.zenlanex.smart.gzlminiapp.core.api.tabbar.ITabSpec
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig
import com.zenlanex.smart.gzlminiapp.core.difflayer.DiffLayerBasicEventHandler
import com.zenlanex.smart.gzlminiapp.core.event.MiniAppPanelCloseEvent
import com.zenlanex.smart.gzlminiapp.core.utils.PageBean
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil
import com.zenlanex.smart.gzlminiapp.core.view.ContentViewBackgroundSupport
import com.zenlanex.smart.gzlminiapp.core.view.render.api.IPageType
import com.calverex.android.eventbus.ThingLiveBus
import com.calverex.basic.ISafeSizeScreenOnChangeListener
import com.calverex.smart.auto.page.track.api.eum.Track
import com.calverex.smart.auto.page.track.api.eum.TrackPageType
import com.calverex.smart.panel.common.api.PanelCommonService
import java.lang.ref.WeakReference
import unnamed.ActionRunnable
import unnamed.ActivityTracker
import unnamed.AnimType
import unnamed.BaseMiniAppActivity
import unnamed.ContainerActivityBinding
import unnamed.ContainerSession
import unnamed.DiffLayerManager
import unnamed.FragmentArgsFactory
import unnamed.FragmentStack
import unnamed.InsetsListener
import unnamed.LogLevel
import unnamed.PageMode
import unnamed.PagePathParser
import unnamed.PageRetainer
import unnamed.PageTypeEnum
import unnamed.PanelEventHandler
import unnamed.PathUtils
import unnamed.PrefixedLogger
import unnamed.ReleaseComponents
import unnamed.ReleaseComponentsTask
import unnamed.ReleaseRenderer
import unnamed.ReleaseRendererTask
import unnamed.TabPathUtil
import unnamed.TitleBarBinding
import unnamed.ViewFinder
import kotlin.jvm.internal.Ref

@TrackPageType(pageType = PageTypeEnum.MINI_APP)
@Track(childrenDefaultEnabled = false)
open class GZLContainerActivity : BaseMiniAppActivity(), ICacheActivityBundle, ITabSpec,
    ContentViewBackgroundSupport, ISafeSizeScreenOnChangeListener, PanelCommonService.AuthorizeCallback,
    Loggable
{

    // Non-null only while the root is a tab fragment. setupPage and reLaunch set it, and clear it
    // when they pick a single-page root; every tab-bar method checks it first.
    var tabFragment: GZLContainerTabFragment? = null

    // Root fragment when there are no tabs. getCurrentBaseFragment falls back to it when the
    // container holds no base fragment.
    @Volatile
    var functionalFragment: GZLContainerFunctionalBaseFragment? = null
    // Read only by onNeedCheckGuide and cleared in onDestroy; being weak, it does not keep a
    // fragment alive.
    var baseFragmentRef: WeakReference<GZLContainerBaseFragment>? = null

    // Assigned in onCreate. setupPage reads binding.miniAppContainer, so it must run only after
    // onCreate has built the binding.
    lateinit var binding: ContainerActivityBinding
    // Set only when setupPage subscribed panelCloseObserver, so onDestroy removes the observer
    // only if it was added.
    var panelCloseObserved: Boolean = false

    val logger: PrefixedLogger = PrefixedLogger("GZLContainerActivity")

    // The scheduler posts each action on handler after the given delay, and isPageRetained lets
    // the retainer recheck whether a page is still held when a task runs.
    val pageRetainer = PageRetainer(
        { delay: Long, action -> handler.postDelayed(ActionRunnable(action, 0), delay) },
        ::isPageRetained
    )

    // Lazy, so the handler is created only when a devType 3 page subscribes to panel close events.
    val panelCloseObserver: PanelEventHandler by lazy { PanelEventHandler(this) }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * Returns the fragment followed by all its nested child fragments in depth-first
         * pre-order. For example, a tab fragment with child pages P1 and P2 (which have no
         * children) yields [tab, P1, P2].
         */
        @JvmStatic
        fun collectFragmentTree(fragment: Fragment): List<Fragment> {
            return listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { collectFragmentTree(it) }
        }

        /**
         * Copies the navigation keys from an incoming bundle to page arguments. isFirstIn is
         * always written, defaulting to false; the two strings are copied only when non-null;
         * pageType and the margins are copied only when their keys exist, so absent keys stay
         * absent in target.
         */
        @JvmStatic
        fun copyPageArguments(target: Bundle, source: Bundle) {
            target.putBoolean("isFirstIn", source.getBoolean("isFirstIn", false))
            val routerEventName = source.getString("routerEventName")
            if (routerEventName != null) {
                target.putString("routerEventName", routerEventName)
            }
            val pageAnim = source.getString("pageAnim")
            if (pageAnim != null) {
                target.putString("pageAnim", pageAnim)
            }
            if (source.containsKey("pageType")) {
                target.putString("pageType", source.getString("pageType"))
            }
            if (source.containsKey("topMargin")) {
                target.putInt("topMargin", source.getInt("topMargin", 0))
            }
            if (source.containsKey("topMarginPercent")) {
                target.putDouble("topMarginPercent", source.getDouble("topMarginPercent", 0.0))
            }
        }

        /**
         * Used by reLaunch to give the new root the same presentation mode as the page it
         * replaces.
         */
        @JvmStatic
        fun copyPageMode(target: Bundle, pageMode: PageMode) {
            val type = pageMode.type
            target.putString("pageType", type)
            // Only half-screen pages carry their top offset
            if (type == "half") {
                target.putInt("topMargin", pageMode.topMargin)
                target.putDouble("topMarginPercent", pageMode.topMarginPercent)
            }
        }
    }

    // With a tab root, builds one bean per child of the tab fragment that implements
    // ICacheFragmentBundle, in child-manager order. Otherwise it builds a single bean for the
    // current base fragment, keyed by its pageId, or an empty list when there is none.
    override fun getPageBeans(): List<PageBean> {
        return if (tabFragment != null) {
            val fragments = tabFragment!!.childFragmentManager.fragments
            val result = ArrayList<PageBean>()

            for (fragment in fragments) {
                if (fragment is ICacheFragmentBundle) {
                    val bundle = fragment
                    val pageBean = PageBean(
                        bundle.getCacheKey(),
                        bundle.getArguments2(),
                        bundle.getWebViewPage(),
                        bundle.getContentView()
                    )
                    result += pageBean
                }
            }
            result
        } else {
            val baseFragment = getCurrentBaseFragment()
            if (baseFragment != null) {
                arrayListOf(
                    PageBean(
                        baseFragment.getPageInfo().pageId,
                        baseFragment.getArguments2(),
                        baseFragment.getWebViewPage(),
                        baseFragment.getContentView()
                    )
                )
            } else {
                emptyList()
            }
        }
    }

    // Like the other tab-bar methods below, this does nothing unless the root is a tab fragment.
    override fun setTabBadge(index: Int?, text: String?) {
        if (tabFragment != null) {
            tabFragment!!.getTabBar().setBadge(index, text)
        }
    }

    override fun setTabIndex(index: Int?) {
        if (tabFragment != null) {
            tabFragment!!.getTabBar().showTabItem(index)
            tabFragment!!.getTabBar().selectTab(index)
        }
    }

    override fun addTab(
        title: String?,
        iconPath: String?,
        badgeIndex: Int?,
        badgeText: String?
    ) {
        if (tabFragment != null) {
            tabFragment!!.getTabBar().addTab(title, iconPath, badgeIndex, badgeText)
        }
    }

    // Any value other than "half", including a null pageType, counts as a full page.
    override fun isFullPage(): Boolean {
        return pageType != "half"
    }

    override fun setTabItem(
        index: String?,
        pagePath: String?,
        title: String?,
        iconPath: String?
    ) {
        if (tabFragment != null) {
            tabFragment!!.getTabBar().setTabItem(index, pagePath, title, iconPath)
        }
    }

    override fun showTab(index: Int?) {
        if (tabFragment != null) {
            tabFragment!!.getTabBar().showTabItem(index)
        }
    }

    override fun hideTab(index: Int?) {
        if (tabFragment != null) {
            tabFragment!!.getTabBar().hideTabItem(index)
        }
    }

    // Shares updateTabBar with setTabBarEnabled, which passes true as the first argument instead
    // of false.
    override fun setTabBarVisible(visible: Boolean?) {
        if (tabFragment != null) {
            tabFragment!!.getTabBar().updateTabBar(false, visible)
        }
    }

    // Looks up the fragment currently in miniAppContainer through the stack's fragment manager. A
    // tab root resolves to its current page and a base fragment to itself; a missing stack, an
    // empty container or another type falls back to functionalFragment.
    override fun getCurrentBaseFragment(): GZLContainerBaseFragment? {
        val stack = fragmentStack
        val top = stack?.navigator?.fragmentManager?.findFragmentById(R.id.miniAppContainer)
        return if (top is GZLContainerTabFragment) {
            top.getCurrentPageFragment()
        } else {
            val mini = top as? GZLContainerBaseFragment
            mini ?: functionalFragment
        }
    }

    // True when the stack has not been created yet or has no back-stack entries. In that case
    // popFragments returns -1 and reLaunch skips popAll.
    override fun isBackStackEmpty(): Boolean {
        val s = fragmentStack
        return s == null || s.navigator.fragmentManager.backStackEntryCount <= 0
    }

    // Leaves the app's container registry before finishing, undoing the add done at the end of
    // setupPage.
    override fun finish() {
        miniApp?.containerRegistry?.activities?.remove(this)
        super.finish()
    }

    // Builds the page root. The steps run in order: apply window style and orientation, create
    // FragmentStack, set a tab or single-page root, register the container and session, and
    // optionally subscribe to panel close.
    override fun setupPage(bundle: Bundle) {
        super.setupPage(bundle)
        // Kept so the devType check at the end, and later callers, read the same bundle.
        initBundle = bundle

        val pageId = bundle.getString("pageId")
        val pagePath = bundle.getString("pagePath")
        this.pageType = bundle.getString("pageType")

        val windowId = miniAppId
        val rootView = this.findViewById<View>(android.R.id.content)
        // Same insets and status-bar setup as in onCreate, repeated for the page's window.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(rootView))
        StatusBarUtil.applyStatusBarStyle(this, windowId)

        // Looks up the page config inside the function app named by the path first, then falls
        // back to the app config keyed by the normalized path. Orientation is applied only when
        // one of these finds a config.
        val pageName = if (pagePath != null) PagePathParser.parse(pagePath)?.functionAppId else null
        val pageConfig = this.findPageConfig(pageName, pagePath)
            ?: miniApp?.getAppConfig()?.pages?.get(PathUtils.normalizePath(pagePath))

        pageConfig?.let { config ->
            setPageOrientation(config.pageOrientation)
        }

        updateWindowLayout()
        containerView = binding.miniAppContainer

        val fm = supportFragmentManager
        // The stack calls updatePageLifecycleOwner and onPageFragmentsRemoved as pages change,
        // which starts the delayed-release path.
        this.fragmentStack = FragmentStack(fm, ::updatePageLifecycleOwner, ::onPageFragmentsRemoved)

        val allIds = bundle.getStringArrayList("pageIds")
        // A non-empty pageIds list selects a tab root. A null or empty list gives a single-page
        // root.
        if (!allIds.isNullOrEmpty()) {
            val pageIds = ArrayList(allIds)
            val tabFragment = GZLContainerTabFragment()

            val tabArgs = Bundle().apply {
                putString("miniAppId", miniAppId)
                putString("extraId", extraId)
                putString("pagePath", pagePath)
                putStringArrayList("pageIds", pageIds)
                putBoolean("isFirstIn", bundle.getBoolean("isFirstIn", false))
                val tabBar = miniApp?.getAppConfig()?.tabBar
                // Finds the tab whose pagePath equals the tab form of pagePath. If none matches,
                // indexOf(null) gives -1; if there is no tab bar at all, the value falls to 0. For
                // tabs [a, b, c] with the path mapping to b, the value is 1. An explicit
                // tabSelectedIndex in the incoming bundle overrides it.
                val currentTabItem = tabBar?.list?.firstOrNull {
                    it.pagePath == TabPathUtil.toTabPath(pagePath)
                }
                val intValue = miniApp?.getAppConfig()?.tabBar?.list?.indexOf(currentTabItem) ?: 0
                putInt("tabSelectedIndex", bundle.getInt("tabSelectedIndex", intValue))
            }
            tabFragment.arguments = tabArgs

            val tabPaths = ArrayList<String?>()
            miniApp?.getAppConfig()?.tabBar?.list?.forEach { tabPaths += it.pagePath }

            this.tabFragment = tabFragment
            // The stack gets the whole pageIds list, so isPageRetained and getPageBeans can see
            // every tab page.
            this.fragmentStack!!.setRoot(tabFragment, pageIds, pagePath)
        } else {
            tabFragment = null

            // Self-render pages get a native-render fragment; every other path gets a web
            // fragment.
            val functionalFragment: GZLContainerFunctionalBaseFragment =
                if (miniApp?.isSelfRenderPage(pagePath) == true) {
                    GZLContainerSelfRenderFragment()
                } else {
                    GZLContainerWebFragment()
                }
            val args = FragmentArgsFactory.createPageArgs(miniAppId, extraId, pageId, pagePath).apply {
                // pageConfig is explicitly null. The navigation keys are then copied from the
                // incoming bundle.
                putSerializable("pageConfig", null)
                copyPageArguments(this, bundle)
            }
            functionalFragment.arguments = args
            this.functionalFragment = functionalFragment

            // A single-page root starts the stack with just its own pageId.
            fragmentStack!!.setRoot(this.functionalFragment!!, arrayListOf(pageId), pagePath)
        }

        miniApp?.containerRegistry?.activities?.add(this)
        // Lazily created shared session, guarded by its lock
        val session = ContainerSession.instance ?: synchronized(ContainerSession.lock) {
            ContainerSession.instance ?: ContainerSession().also { ContainerSession.instance = it }
        }
        // The session is notified only after the root fragment is in place.
        session.onContainerCreated(miniAppId, extraId)
        ActivityTracker.register(this)

        StatusBarUtil.setStatusBarColor(this, statusBarColor, miniAppId)

        // devType defaults to 1, and only 3 subscribes. The flag makes onDestroy remove exactly
        // this observer.
        if (initBundle.getInt("devType", 1) == 3) {
            ThingLiveBus.of(MiniAppPanelCloseEvent::class.java).a()
                .observeForever(panelCloseObserver)
            panelCloseObserved = true
        }
    }

    // Returns null for a null or empty pageName, an empty sub-path, or an unknown function app.
    // The sub-path is the parsed inner page path, or the whole pagePath if parsing yields nothing.
    // The first page entry whose key matches the sub-path through t wins, so map order decides
    // between several matches.
    private fun findPageConfig(pageName: String?, pagePath: String?): MiniAppPageConfig? {
        if (pageName.isNullOrEmpty()) return null

        val subPath = if (!pagePath.isNullOrEmpty()) {
            if (pageName.isEmpty()) pagePath
            else PagePathParser.parse(pagePath)?.pagePath ?: pagePath
        } else null

        if (subPath.isNullOrEmpty()) return null

        val config = miniApp?.getFunctionApp(pageName) ?: return null
        return config.functionConfig?.pages?.entries?.firstOrNull {
            it.key.contains(subPath)
        }?.value
    }

    override fun checkTabsEmpty2() {
        // Pops one entry from the stack.
        fragmentStack?.pop(1)?.isEmpty()
    }

    // Logging levels are decided by the prefixed logger.
    override fun isEnabled(level: LogLevel): Boolean {
        return logger.isEnabled(level)
    }

    override fun setTabBarEnabled(enabled: Boolean?) {
        if (tabFragment != null) {
            tabFragment!!.getTabBar().updateTabBar(true, enabled)
        }
    }

    // Pops every half page stacked on top until a non-half page or an empty back stack is reached.
    // It trims pageIdStack by the same count but never below one entry, and reports how many
    // popped pages had been visible. Example: stack [full A, half B, half C] with only C visible
    // pops C and B, so the native delta is 2, the logic delta is 1, and a pageIdStack of three ids
    // shrinks to one.
    override fun onOverlayBack() {
        val visibleBeforePop = getVisiblePageIds()
        // A holder is used because the onPopped lambda increments it.
        val sentLogicDeltaRef = Ref.IntRef()

        val retryCount = fragmentStack?.let { stack ->
            val onPopped = { fragment: Fragment ->
                val pageId = (fragment as? GZLContainerBaseFragment)?.getPageInfo()?.pageId
                if (visibleBeforePop.contains(pageId)) {
                    sentLogicDeltaRef.element++
                }
            }
            val navigator = stack.navigator
            var attempts = 0

            // Pop every half-screen page sitting on top of the back stack
            while (true) {
                val fragmentManager = navigator.fragmentManager
                if (fragmentManager.backStackEntryCount <= 0) break
                val top = fragmentManager.findFragmentById(R.id.miniAppContainer)
                // An empty container or a fragment that is not an IPageType counts as not half,
                // which ends the loop.
                val isHalf = if (top == null) false else (top as? IPageType)?.getPageType() == "half"
                if (!isHalf) break
                // Stops if the navigator removed nothing, so the loop cannot spin on an unchanged
                // back stack.
                val removed = navigator.removeTop(1).firstOrNull() ?: break
                attempts++
                onPopped(removed)
            }
            for (i in 0 until attempts) {
                val list = stack.pageIdStack
                if (list.size > 1) {
                    list.removeAt(list.size - 1)
                }
            }
            attempts
        } ?: 0

        // When no half page was on top, this falls back to a normal single pop, which does its own
        // visible-page reporting.
        if (retryCount > 0) {
            val sentLogicDelta = sentLogicDeltaRef.element
            if (sentLogicDelta > 0) {
                miniApp?.onPagesPopped(sentLogicDelta)
            }
        } else {
            popFragments(1)
        }

        logI(
            "FunctionalPageRender overlay_back: " +
                "nativeDelta=$retryCount, " +
                "logicDelta=${sentLogicDeltaRef.element}"
        )
    }

    // Inflates the layout by hand and throws a NullPointerException naming the resource when
    // titleBar or miniAppContainer is missing. The root FrameLayout fills both frame slots of the
    // binding.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logD("GZLContainerActivity onCreate")
        val inflatedRoot = layoutInflater.inflate(R.layout.activity_base_container, null, false)
        val titleBarView = ViewFinder.findChildViewById(R.id.titleBar, inflatedRoot)
        if (titleBarView == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    inflatedRoot.resources.getResourceName(R.id.titleBar)
            )
        }

        val titleBar = TitleBarBinding.bind(titleBarView)
        val contentFrame = inflatedRoot as FrameLayout
        val miniAppContainer = ViewFinder.findChildViewById(R.id.miniAppContainer, inflatedRoot) as CardView?
        if (miniAppContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    inflatedRoot.resources.getResourceName(R.id.miniAppContainer)
            )
        }

        binding = ContainerActivityBinding(contentFrame, titleBar, contentFrame, miniAppContainer)
        setContentView(contentFrame)

        val windowId = miniAppId
        val rootView = this.findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(rootView))
        StatusBarUtil.applyStatusBarStyle(this, windowId)

        // With the diff layer enabled, the title bar and container are attached to it; otherwise
        // the container is simply made visible.
        if (DiffLayerManager.getInstance().enabled) {
            val diffLayerManager = DiffLayerManager.getInstance()
            val titleBar = binding.titleBar
            val miniAppContainer = binding.miniAppContainer
            diffLayerManager.attach(titleBar.root, miniAppContainer, miniAppId, extraId)
        } else {
            val miniAppContainer = binding.miniAppContainer
            miniAppContainer.visibility = View.VISIBLE
        }

        // A bundle queued before the activity existed is consumed once, after binding is ready,
        // and is then cleared.
        if (miniApp?.pendingPageBundle != null) {
            val args = miniApp?.pendingPageBundle
            setupPage(args!!)
            miniApp?.pendingPageBundle = null
        } else if (savedInstanceState != null) {
            // A recreate restores the page fragments and the saved page ids; the stack is rebuilt over them.
            val stack = FragmentStack(supportFragmentManager, ::updatePageLifecycleOwner, ::onPageFragmentsRemoved)
            val top = supportFragmentManager.findFragmentById(R.id.miniAppContainer)
            if (supportFragmentManager.backStackEntryCount == 0) {
                tabFragment = top as? GZLContainerTabFragment
                functionalFragment = top as? GZLContainerFunctionalBaseFragment
            }
            stack.pageIdStack += savedInstanceState.getStringArrayList("pageIdStack").orEmpty()
            fragmentStack = stack
            top?.let(::updatePageLifecycleOwner)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentStack?.let { outState.putStringArrayList("pageIdStack", ArrayList(it.pageIdStack)) }
    }

    // The window key is extraId when non-empty, otherwise miniAppId, matching how the manager maps
    // are keyed. The close observer is removed only if setupPage registered it.
    override fun onDestroy() {
        ActivityTracker.unregister(this)
        val windowId = if (extraId.isNullOrEmpty()) miniAppId else extraId
        if (!windowId.isNullOrEmpty()) {
            val manager = GZLMiniAppManager.getInstance()
            manager.containerMap.remove(windowId)
            manager.containerStateMap.remove(windowId)
        }
        super.onDestroy()
        if (panelCloseObserved) {
            ThingLiveBus.of(MiniAppPanelCloseEvent::class.java).a()
                .removeObserver(panelCloseObserver)
        }
        baseFragmentRef = null
        this.miniApp?.onContainerDestroyed()
    }

    override fun onNeedCheckGuide() {
        // Skips the guide check while finishing or destroyed; the weak reference may also already
        // be empty.
        if (!isFinishing && !isDestroyed) {
            baseFragmentRef?.get()?.onNeedCheckGuide()
        }
    }

    override fun onSafeSizeScreenChange(
        prevSize: IntArray,
        newSize: IntArray
    ) {
        // Either finishes when the app asks for that on screen changes, or re-lays out the window
        // and tells the shared session.
        if (this.miniApp?.finishOnScreenChange == true) {
            finish()
        } else {
            updateWindowLayout()
            val session = ContainerSession.instance ?: synchronized(ContainerSession.lock) {
                ContainerSession.instance ?: ContainerSession().also { ContainerSession.instance = it }
            }
            session.onScreenSizeChanged(miniAppId, extraId)
        }
    }

    // Takes top-level fragments in miniAppContainer that are added and not being removed, expands
    // each with its descendants, and keeps only GZLContainerBaseFragment instances. Pages nested
    // in a tab root are included this way.
    fun getContainerPages(): ArrayList<GZLContainerBaseFragment> {
        val fm = supportFragmentManager
        val attachedFragments = fm.fragments.filterTo(ArrayList()) {
            it.id == R.id.miniAppContainer && it.isAdded && !it.isRemoving
        }
        val flattened = ArrayList<Fragment>()
        for (frag in attachedFragments) {
            val all = collectFragmentTree(frag)
            flattened.addAll(all)
        }
        return flattened.filterIsInstanceTo(ArrayList())
    }

    /** Removed pages that no container still holds get their components and renderer released with a delay. */
    private fun onPageFragmentsRemoved(fragments: List<Fragment>) {
        // Computed after the removal, so it lists only the pages that are still shown. Removed
        // pages are deduplicated by pageId so each page is released once.
        val remainingPages = getContainerPages()
        val removedPages = fragments.filterIsInstance<GZLContainerBaseFragment>()
            .distinctBy { it.getPageInfo().pageId }
        for (fragment in removedPages) {
            val pageId = fragment.getPageInfo().pageId
            // Pages without an id, or still held by the container or a tab root, are left alone.
            if (pageId == null || isPageRetained(pageId)) {
                continue
            }
            val app = fragment.miniApp ?: miniApp ?: continue
            val pagePath = fragment.getPageInfo().pagePath
            // The path is marked inactive only when no remaining page shares it. For example,
            // removing one of two instances of the same path keeps the path active.
            if (remainingPages.none { it.getPageInfo().pagePath == pagePath }) {
                app.setPageActive(pagePath, false)
            }
            val webViewPage = app.pageManager.getWebViewPage(pageId)
            val pageRegistry = DiffLayerBasicEventHandler.getPageRegistry(app.miniAppId, app.extraId)
            val diffLayerPage = pageRegistry?.getPage(pageId)
            val releaseComponents = ReleaseComponents(app, diffLayerPage, pageRegistry, pageId)
            val releaseRenderer = ReleaseRenderer(app, pageId, webViewPage)
            // Skips pages the retainer already holds, so release tasks are not scheduled twice.
            if (pageRetainer.isRetained(pageId)) {
                continue
            }
            // Components are released after 300 ms and the renderer after 1000 ms, so the renderer
            // outlives its components by 700 ms.
            pageRetainer.scheduler(300L, ReleaseComponentsTask(pageRetainer, pageId, releaseComponents))
            pageRetainer.scheduler(1000L, ReleaseRendererTask(pageRetainer, pageId, releaseRenderer))
        }
    }

    // "half" always yields a half-page fragment, whatever the render mode, and a missing pageType
    // counts as "full". Arguments are not set here; the caller assigns them.
    fun createFunctionalFragment(bundle: Bundle): GZLContainerFunctionalBaseFragment {
        return if (bundle.getString("pageType", "full") == "half") {
            GZLContainerHalfPageFragment()
        } else {
            val pagePath = bundle.getString("pagePath")
            val miniApp = this.miniApp
            val resolved = if (miniApp?.isSelfRenderPage(pagePath) == true) {
                GZLContainerSelfRenderFragment::class.java
            } else {
                GZLContainerWebFragment::class.java
            }
            when (resolved) {
                GZLContainerSelfRenderFragment::class.java -> GZLContainerSelfRenderFragment()
                else -> GZLContainerWebFragment()
            }
        }
    }

    // The mode type comes from the current page fragment, or from the activity's pageType
    // defaulting to "full". The margins come from that fragment's arguments and are 0 when absent.
    fun getCurrentPageState(): PageMode {
        val baseFragment = getCurrentBaseFragment()
        val bundle = baseFragment?.arguments
        val pageMode = if (baseFragment != null) {
            baseFragment.getPageType()
        } else {
            (this.pageType ?: "full")
        }
        val topMargin = bundle?.getInt("topMargin", 0) ?: 0
        val topMarginPercent = bundle?.getDouble("topMarginPercent", 0.0) ?: 0.0
        return PageMode(pageMode, topMargin, topMarginPercent)
    }

    // True if any container page has this id, or any attached tab root lists it in pageIds. The
    // second check covers tab pages whose fragments have not been created yet.
    fun isPageRetained(pageId: String): Boolean {
        val containerPages = getContainerPages()
        if (containerPages.isNotEmpty()) {
            if (containerPages.any { it.getPageInfo().pageId == pageId }) {
                return true
            }
        }
        val fm = supportFragmentManager
        val topLevel = fm.fragments
        return topLevel.any {
            it.id == R.id.miniAppContainer && it.isAdded && !it.isRemoving &&
                it is GZLContainerTabFragment && it.pageIds.contains(pageId)
        }
    }

    // Returns -1 on an empty back stack; otherwise returns the number of fragments popped,
    // including non-page ones. Visibility is captured before popping, because popped fragments are
    // no longer container pages afterwards. Only popped pages that were visible are reported to
    // onPagesPopped.
    fun popFragments(count: Int?): Int {
        if (isBackStackEmpty()) return -1
        val visibleBeforePop = getVisiblePageIds()
        val stack = fragmentStack
        val popped = stack?.pop(count) ?: emptyList()
        var visibleReleased = 0
        val poppedPages = popped.filterIsInstance<GZLContainerBaseFragment>()
        for (frag in poppedPages) {
            val pageId = frag.getPageInfo().pageId
            if (visibleBeforePop.contains(pageId)) {
                visibleReleased++
            }
        }
        if (visibleReleased > 0) {
            miniApp?.onPagesPopped(visibleReleased)
        }
        return popped.size
    }

    fun reLaunch(pageId: String?, pagePath: String?) {
        // The current mode is read before clearing, since popAll removes the page it comes from. A
        // failed popAll on a non-empty stack aborts the relaunch.
        val pageState = getCurrentPageState()
        if (!isBackStackEmpty() && (fragmentStack?.popAll(false) != true)) return

        val tabItems = miniApp?.getAppConfig()?.tabBar?.list
        // tabIndex is -1 when there is no tab list or no tab matches. For tabs [a, b] with the
        // path mapping to b, it is 1.
        val tabIndex = TabPathUtil.toTabPath(pagePath ?: "").let { normalizedPath ->
            tabItems?.indexOfFirst { it.pagePath == normalizedPath } ?: -1
        }

        if (tabItems == null || tabIndex < 0) {
            // A non-tab target becomes a single functional root with reLaunch animation, the
            // previous page mode and the onReLaunch router event.
            val pageArgs = FragmentArgsFactory.createPageArgs(miniAppId, extraId, pageId, pagePath).apply {
                putString("pageAnim", AnimType.reLaunch.getKey())
                copyPageMode(this, pageState)
                putString("routerEventName", "onReLaunch")
            }

            val fragment = createFunctionalFragment(pageArgs)
            fragment.arguments = pageArgs
            tabFragment = null
            functionalFragment = fragment

            fragmentStack?.setRoot(fragment, arrayListOf(pageId), pagePath)
        } else {
            // One id per tab. The selected tab uses the given pageId or a generated one; the other
            // tabs get ids generated from "reLaunch_tab_<index>"; an empty string is used when no
            // id can be produced.
            val tabPageIds = ArrayList<String>()
            tabItems.forEachIndexed { index, _ ->
                val tabPageId = if (index == tabIndex) {
                    (pageId ?: miniApp?.productPageId("reLaunch_tab_$index")) ?: ""
                } else {
                    miniApp?.productPageId("reLaunch_tab_$index") ?: ""
                }
                tabPageIds += tabPageId
            }

            val tabFrag = GZLContainerTabFragment()
            val tabArgs = Bundle().apply {
                putString("miniAppId", miniAppId)
                putString("extraId", extraId)
                putString("pagePath", pagePath)
                putStringArrayList("pageIds", tabPageIds)
                putInt("tabSelectedIndex", tabIndex)
            }
            tabFrag.arguments = tabArgs
            tabFragment = tabFrag

            fragmentStack?.setRoot(tabFrag, tabPageIds, pagePath)

            // Reports the selected tab's id, falling back to the requested pageId.
            val resolvedPageId = tabPageIds.getOrNull(tabIndex) ?: pageId
            val miniApp = this.miniApp
            miniApp?.onPageRelaunched(resolvedPageId, pagePath, miniApp.getPageQuery(pagePath))
        }
    }

    // Only a tab root produces state: the current ViewPager item plus the tab bar's saved state.
    // Any other root returns null.
    override fun getBundle(): Bundle? {
        val fragment = tabFragment ?: return null
        return Bundle().apply {
            val tabBinding = fragment.binding!!
            putInt("tabSelectedIndex", tabBinding.viewPager.currentItem)
            putAll(fragment.getTabBar().saveState(null))
        }
    }

    // Ids of container pages that report themselves visible. Null ids are dropped and duplicates
    // collapse in the set.
    fun getVisiblePageIds(): Set<String> {
        val containerPages = getContainerPages()
        val visible = containerPages.filter { it.isPageVisible() }

        return visible.mapNotNull { it.getPageInfo().pageId }.toSet()
    }

    override fun logD(message: String) {
        logger.logD(message)
    }

    override fun logE(message: String) {
        logger.logE(message)
    }

    override fun logE(ex: Exception, message: String) {
        logger.logE(ex, message)
    }

    override fun logI(message: String) {
        logger.logI(message)
    }

    override fun logV(message: String) {
        logger.logD(message)
    }

    // logD, logI and logW forward to the logger created with this class's name.
    override fun logW(message: String) {
        logger.logW(message)
    }
}
