/*
 * Shows the scene home tab: a toolbar header that displays either the current home name or the
 * user avatar, above a pull-to-refresh list that stacks quick-entry tiles, an app list header, app
 * items and a recommend/empty block. onCreateView builds the binding and wires toolbar clicks, and
 * onViewCreated then registers event-bus and family listeners, creates the adapters and starts
 * three collectors bound to the view lifecycle. onResume recomputes the quick entries, the header
 * and the badge. onDestroyView reverses each registration and drops every view and adapter
 * reference. The shared fields appChats and loaded feed refreshAdapters, which decides between app
 * items and the empty state.
 */
package com.calverex.smart.scene.home.tab.newhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.commonbiz.relation.RelationServiceManager
import com.calverex.smart.homepage.api.AbsHomeCustomToolbarService
import com.calverex.smart.privatecloud.plug.api.AbsPlugPrivateCloudService
import com.calverex.smart.scene.business.R
import com.calverex.smart.scene.business.eventbus.ToolBarHeadEvent
import com.calverex.smart.scene.business.eventbus.ToolBarHeadModel
import com.calverex.smart.scene.home.tab.ISceneHomeTab
import com.calverex.smart.scene.home.tab.app.bean.AppChatItem
import com.calverex.smart.scene.list.plug.api.home.protocol.ISceneToolBarContainer
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.uibizcomponents.home.nav.api.IThingSceneNav
import com.calverex.smart.uispecs.component.SwipeToLoadLayout
import com.calverex.smart.widget.ThingImageView
import com.calverex.stencil.event.PersonalInfoEvent
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityResultHandler
import unnamed.AddHomeClick
import unnamed.AddSmartMenuAction
import unnamed.AppAdapter
import unnamed.AppClickRef
import unnamed.AppEditClickRef
import unnamed.AppHubTracker
import unnamed.AppListAdapter
import unnamed.AppLongClickRef
import unnamed.CollectAppChats
import unnamed.CollectCounts
import unnamed.CollectRelations
import unnamed.CoroutineLauncher
import unnamed.DynamicDrawableProvider
import unnamed.EmptyStateAction
import unnamed.FallbackNameClick
import unnamed.FamilyHelper
import unnamed.FamilyListener
import unnamed.FamilyMemberListener
import unnamed.HomeNameClick
import unnamed.HomeNameHelper
import unnamed.HomeNameObserver
import unnamed.LifecycleScopes
import unnamed.MoreDialog
import unnamed.PersonalInfoModel
import unnamed.PluginViewModel
import unnamed.QuickEntry
import unnamed.QuickEntryAdapter
import unnamed.QuickEntryClickRef
import unnamed.QuickEntryType
import unnamed.RecommendAdapter
import unnamed.RecommendServiceLocator
import unnamed.RefreshListener
import unnamed.SceneHomeBinding
import unnamed.SceneLogMenuAction
import unnamed.SceneModel
import unnamed.SceneViewModel
import unnamed.ServiceLocator
import unnamed.StartActivityContract
import unnamed.ToolBarContainerHolder
import unnamed.ToolbarBinding
import unnamed.ToolbarHeadFlag
import unnamed.ToolbarServiceHolder
import unnamed.ToolbarSupport
import unnamed.ViewClickBinder
import unnamed.ViewFinder

/**
 * Hilt entry point, so injected dependencies are ready before onCreate. Event-bus callbacks arrive
 * through the ToolBarHeadEvent and PersonalInfoEvent interfaces, and only while the view exists.
 */
@AndroidEntryPoint
class NewSceneHomeFragment : Fragment(), ISceneHomeTab, ToolBarHeadEvent, PersonalInfoEvent {

    /**
     * Both view models use the fragment itself as owner, so they survive view recreation but not
     * removal of the fragment.
     */
    private val sceneViewModel: SceneViewModel by viewModels(ownerProducer = { this })
    private val pluginViewModel: PluginViewModel by viewModels(ownerProducer = { this })

    private lateinit var binding: SceneHomeBinding

    private var navDelegateView: View? = null

    private var sceneNav: IThingSceneNav? = null

    private var appRecyclerView: RecyclerView? = null
    private var refreshLayout: SwipeToLoadLayout? = null

    private var appListAdapter: AppListAdapter? = null
    private var appAdapter: AppAdapter? = null

    internal var moreDialog: MoreDialog? = null
    internal var quickEntryAdapter: QuickEntryAdapter? = null
    private var recommendAdapter: RecommendAdapter? = null

    /**
     * The tab and page visibility flags on this tracker are kept in step by onTabEnter/onTabLeave
     * and onResume/onPause. A track call is sent only when buildParams returns non-null.
     */
    private val sceneTracker = AppHubTracker("app_hub")

    internal val sceneModel: SceneModel by viewModels(ownerProducer = { this })

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    internal val activityLauncher =
        registerForActivityResult(StartActivityContract(), ActivityResultHandler(this))

    /**
     * Latest app chats and the loaded flag are read together by refreshAdapters. Because loaded
     * starts true, the empty state stays hidden until loaded is cleared.
     */
    internal var appChats: List<AppChatItem> = emptyList()
    internal var loaded: Boolean = true

    /**
     * Both lazies are evaluated on first use. toolbarHeadEnabled decides whether the home-name
     * observer is attached and whether a zero home id still shows a name.
     */
    private val dynamicDrawableService by lazy(DynamicDrawableProvider(2))
    private val toolbarHeadEnabled by lazy(ToolbarHeadFlag(1))

    private val familyListener = FamilyListener(this)
    private val familyMemberListener = FamilyMemberListener(this)

    /**
     * Always yields AUTOMATION, MANUAL and TEMPLATE in that order, and RECOMMEND is appended only
     * when a recommend service exists and the home is a space family and the user is admin. For
     * example, a non-admin gets three tiles. Counts are a snapshot of the current value, so
     * callers must rebuild to pick up new counts.
     */
    internal fun buildQuickEntries(): List<QuickEntry> {
        val hasRecommendService = RecommendServiceLocator.recommendService() != null
        val isSpaceFamily = FamilyHelper.isSpaceFamily()
        val isAdmin = FamilyHelper.isAdmin()
        val showRecommend = hasRecommendService && isSpaceFamily && isAdmin

        val counts = sceneModel.countsState.counts.value
        L.i(
            "NewSceneHomeFragment",
            "computeQuickEntries: gid=${
                FamilyHelper.currentHomeId()
            }, recommendService=$hasRecommendService, spaceFamily=$isSpaceFamily, admin=$isAdmin -> showRecommend=$showRecommend, counts=$counts"
        )

        return buildList {
            add(QuickEntry(QuickEntryType.AUTOMATION, counts.automationCount))
            add(QuickEntry(QuickEntryType.MANUAL, counts.manualCount))
            add(QuickEntry(QuickEntryType.TEMPLATE, null))
            if (showRecommend) {
                add(QuickEntry(QuickEntryType.RECOMMEND, null))
            }
        }
    }

    /**
     * Clears tracking along with visibility, so a later enter or resume starts a fresh tracking
     * pass.
     */
    override fun onTabLeave() {
        L.i("NewSceneHomeFragment", "onTabLeave")
        sceneTracker.isTabVisible = false
        sceneTracker.isTracking = false
    }

    /**
     * Re-submits entries on every tab entry because admin status, family type or counts may have
     * changed while the tab was away.
     */
    override fun onTabEnter() {
        L.i("NewSceneHomeFragment", "onTabEnter")
        sceneTracker.isTabVisible = true
        sceneTracker.buildParams()?.let {
            SceneTrackHelper.track(
                "thing_1dj9m7601po4cj529lea1iwj17kk6iz3",
                it,
            )
        }
        quickEntryAdapter?.submitEntries(buildQuickEntries())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // missingId records which lookup is in progress, so the exception thrown below names the
        // view that was actually absent.
        val rootView = inflater.inflate(R.layout.scene_home_fragment, container, false)
        var missingId = R.id.scene_home_content_container
        val contentContainer = ViewFinder.findChildViewById(R.id.scene_home_content_container, rootView) as FrameLayout?
        if (contentContainer != null) {
            missingId = R.id.scene_home_toolbar
            val toolbarView = ViewFinder.findChildViewById(R.id.scene_home_toolbar, rootView)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                binding = SceneHomeBinding(rootView as LinearLayout, contentContainer, toolbar)

                // The wrapper delegate may be a plain View, an IThingSceneNav, or both. Each role
                // is kept in its own field so that clicks and name updates can be applied
                // independently.
                val navWrapper = toolbar.sceneNavWrapper
                (navWrapper.delegate as? View)?.let {
                    navDelegateView = it
                    navWrapper.setDelegateView(it)
                }
                (navWrapper.delegate as? IThingSceneNav)?.let {
                    sceneNav = it
                }

                toolbar.avatar.setDisplayType(ThingImageView.DisplayType.CIRCLE)

                // The AI assistant entry, the toolbar background and the scene-log badge all start
                // hidden. updateSceneLogBadge sets the badge state later.
                toolbar.aiAssistant.visibility = View.GONE

                toolbar.toolbarContainer.background = null

                val addIcon = com.calverex.smart.scene.home.R.drawable.scene_ic_new_home_add
                toolbar.addSmartIcon.setImageResource(addIcon)

                toolbar.sceneLogBadge.setThingBadgeVisibility(View.GONE)

                ViewClickBinder.bindClick(SceneLogMenuAction(this), toolbar.sceneLogIcon)
                ViewClickBinder.bindClick(AddSmartMenuAction(this, toolbar, 1), toolbar.addSmartIcon)

                return binding.root
            }
        }
        // Reached only when one of the two required child views was not found.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here is paired with unregister in onDestroyView, so onEvent calls only
        // arrive while binding refers to a live view.
        ThingSdk.getEventBus().register(this)

        FamilyHelper.familyService()?.addFamilyChangeListener(familyListener)
        FamilyHelper.familyService()?.addMemberChangeListener(familyMemberListener)

        // Observed with viewLifecycleOwner, so the observer detaches by itself when the view is
        // destroyed.
        if (toolbarHeadEnabled) {
            val onHomeNameChanged = HomeNameObserver(this)
            HomeNameHelper.homeNameLiveData()?.observe(viewLifecycleOwner) { onHomeNameChanged(it) }
        }

        // The content is inflated into the refresh layout and set as its drag target. Load-more is
        // disabled, so only pull-to-refresh triggers RefreshListener.
        val layout = view.findViewById<SwipeToLoadLayout>(R.id.scene_home_refresh)
        refreshLayout = layout
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.scene_home_content, layout, false)
        layout.addView(contentView)
        layout.setTargetView(contentView)
        layout.setLoadMoreEnabled(false)
        layout.setRefreshFinalDragOffset(300)
        layout.setOnRefreshListener(RefreshListener(this))

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.scene_home_list)
        appRecyclerView = recyclerView

        // The click refs forward quick-entry, app click, long-click and edit-click events back to
        // this fragment's handler methods.
        val quickEntries = QuickEntryAdapter(
            QuickEntryClickRef(
                1, this, NewSceneHomeFragment::class.java, "onQuickEntryClick",
                "onQuickEntryClick(Lcom/calverex/smart/scene/home/tab/newhome/QuickEntry;)V", 0
            )
        )
        quickEntryAdapter = quickEntries
        val appList = AppListAdapter()
        appListAdapter = appList
        val apps = AppAdapter(
            AppClickRef(
                1, this, NewSceneHomeFragment::class.java, "onAppClick",
                "onAppClick(Lcom/calverex/smart/scene/home/tab/app/bean/AppChatItem;)V", 0
            ),
            AppLongClickRef(
                1, this, NewSceneHomeFragment::class.java, "onAppLongClick",
                "onAppLongClick(Lcom/calverex/smart/scene/home/tab/app/bean/AppChatItem;)V", 0
            ),
            AppEditClickRef(
                2, this, NewSceneHomeFragment::class.java, "onAppEditClick",
                "onAppEditClick(Lcom/calverex/smart/scene/home/tab/app/bean/AppChatItem;Landroid/view/View;)V", 0
            )
        )
        appAdapter = apps
        val recommend = RecommendAdapter(3, EmptyStateAction(this), null)
        recommendAdapter = recommend

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Adapter order is display order: quick entries, app list header, app items, then
        // recommend/empty.
        recyclerView.adapter = ConcatAdapter(quickEntries, appList, apps, recommend)

        // The header and quick entries are filled synchronously from current values. The three
        // collectors then keep chats, counts and relations updated until the view is destroyed.
        loadRelationPair()
        quickEntryAdapter?.submitEntries(buildQuickEntries())

        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(viewLifecycleOwner), null, null, CollectAppChats(this, null), 3
        )
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(viewLifecycleOwner), null, null, CollectCounts(this, null), 3
        )
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(viewLifecycleOwner), null, null, CollectRelations(this, null), 3
        )
        updateSceneLogBadge()
    }

    /**
     * Rebuilds quick entries, the header and the badge, and refreshes plugins, because family or
     * service state may have changed while the page was off screen.
     */
    override fun onResume() {
        super.onResume()
        sceneTracker.isPageResumed = true
        sceneTracker.buildParams()?.let {
            SceneTrackHelper.track(
                "thing_1dj9m7601po4cj529lea1iwj17kk6iz3",
                it,
            )
        }
        quickEntryAdapter?.submitEntries(buildQuickEntries())
        loadRelationPair()
        pluginViewModel.refresh()
        updateSceneLogBadge()
    }

    override fun onPause() {
        super.onPause()
        sceneTracker.isPageResumed = false
        sceneTracker.isTracking = false
    }

    /**
     * Teardown mirrors onViewCreated. The dialog is marked dismissed before it is closed, and
     * detaching the adapter stops the RecyclerView from holding adapters past the view.
     */
    override fun onDestroyView() {
        ThingSdk.getEventBus().unregister(this)

        FamilyHelper.familyService()?.removeFamilyChangeListener(familyListener)
        FamilyHelper.familyService()?.removeMemberChangeListener(familyMemberListener)

        moreDialog?.apply {
            dismissed = true
            if (isShowing) {
                dismiss()
            }
        }
        moreDialog = null
        appRecyclerView?.adapter = null
        appRecyclerView = null
        refreshLayout = null
        quickEntryAdapter = null
        appListAdapter = null
        appAdapter = null
        recommendAdapter = null
        super.onDestroyView()
    }

    /**
     * Event-bus callback that redraws the header with the pushed home id and relation name.
     */
    override fun onEvent(event: ToolBarHeadModel) {
        updateToolbarHead(event.relationPair)
    }

    override fun onEvent(event: PersonalInfoModel?) {
        loadAvatar()
    }

    /**
     * Ignored once the fragment is detached or its view is gone. The add-home avatar is shown when
     * the toolbar feature is off, or when the home id is 0 and the head flag is off. Otherwise the
     * cached home name is preferred, and if it is empty the relation name is shown with a
     * different click handler. For example, id 0 with the flag on still takes the name path.
     */
    private fun updateToolbarHead(gidAndName: Pair<Long, String?>) {
        if (isAdded && view != null) {
            if (ToolbarSupport.isEnabled()) {
                val toolbarService = ToolbarServiceHolder.toolbarServiceLazy.value as AbsHomeCustomToolbarService?
                if (gidAndName.first == 0L && !toolbarHeadEnabled) {
                    showAddHomeState()
                } else {
                    val currentHomeName = HomeNameHelper.homeName(requireContext())
                    if (currentHomeName.isNotEmpty()) {
                        showHomeName(currentHomeName)
                    } else {
                        val relationServiceName = gidAndName.second.orEmpty()
                        binding.toolbar.avatar.visibility = View.GONE
                        binding.toolbar.sceneNavWrapper.visibility = View.VISIBLE
                        sceneNav?.setHomeName(relationServiceName)
                        navDelegateView?.setOnClickListener(FallbackNameClick(this, 3))
                    }
                }
            } else {
                showAddHomeState()
            }
        }
    }

    /**
     * Swaps the avatar for the nav wrapper and routes nav clicks to the home-name handler.
     */
    private fun showHomeName(name: String) {
        binding.toolbar.avatar.visibility = View.GONE
        binding.toolbar.sceneNavWrapper.visibility = View.VISIBLE
        sceneNav?.setHomeName(name)
        navDelegateView?.setOnClickListener(HomeNameClick(this, 4))
    }

    /**
     * Replaces the nav with the avatar, reloads the picture, and makes an avatar tap start adding
     * a home.
     */
    private fun showAddHomeState() {
        binding.toolbar.sceneNavWrapper.visibility = View.GONE
        binding.toolbar.avatar.visibility = View.VISIBLE
        loadAvatar()
        binding.toolbar.avatar.setOnClickListener(AddHomeClick(this, 3))
    }

    /**
     * Uses three fallbacks: the user's head picture URL if it is non-empty, then a URI from the
     * dynamic drawable service with the bundled default as fallback, then the bundled default
     * drawable directly.
     */
    private fun loadAvatar() {
        val avatar = binding.toolbar.avatar
        avatar.setDisplayType(ThingImageView.DisplayType.CIRCLE)

        val avatarUrl = FamilyHelper.userPluginLazy.value
            ?.userInstance
            ?.user
            ?.headPic

        if (!avatarUrl.isNullOrEmpty()) {
            Glide.with(avatar.context)
                .load(avatarUrl)
                .into(avatar)
        } else {
            val defaultAvatar = R.drawable.personal_user_icon_default
            val avatarUri = dynamicDrawableService?.getDrawableUri(defaultAvatar)
            if (avatarUri != null) {
                Glide.with(avatar.context)
                    .load(avatarUri)
                    .error(defaultAvatar)
                    .into(avatar)
                return
            }
            Glide.with(avatar.context)
                .load(defaultAvatar)
                .into(avatar)
        }
    }

    /**
     * showEmpty is true only when there are no chats and loaded is false, and in that case the
     * recommend adapter gets the single item 0. The header flag is set when chats exist or when
     * the empty state applies, and it notifies only on change to avoid needless full rebinds. For
     * example, no chats with loaded true gives a hidden header and an empty recommend list.
     */
    internal fun refreshAdapters() {
        val showEmpty = appChats.isEmpty() && !loaded
        appListAdapter?.let { adapter ->
            val desiredEmptyState = appChats.isNotEmpty() || showEmpty
            if (adapter.showEmpty != desiredEmptyState) {
                adapter.showEmpty = desiredEmptyState
                adapter.notifyDataSetChanged()
            }
        }

        appAdapter?.submitList(appChats)

        recommendAdapter?.submitList(
            if (showEmpty) {
                listOf(0)
            } else {
                emptyList()
            }
        )
    }

    /**
     * Builds the (home id, relation name) pair from the current family state, so it can run before
     * any event arrives.
     */
    internal fun loadRelationPair() {
        val currentHomeId = FamilyHelper.currentHomeId()
        val relationServiceName =
            (FamilyHelper.relationService() as RelationServiceManager?)?.currentRelationName
        updateToolbarHead(currentHomeId to relationServiceName)
    }

    /**
     * The badge stays visible unless a private-cloud plug service is registered or the family
     * helper asks to hide the scene log.
     */
    private fun updateSceneLogBadge() {
        if (isAdded && view != null) {
            val badge = binding.toolbar.sceneLogBadge
            val privateCloudService = pluginViewModel.let {
                ServiceLocator.findService(AbsPlugPrivateCloudService::class.java.name)
            }
            var badgeVisibility = View.VISIBLE
            if (privateCloudService == null) {
                if (!FamilyHelper.shouldHideSceneLog()) {
                    if (ToolBarContainerHolder.instance().toolBarState().isEnabled) {
                        ToolBarContainerHolder.instance().toolBarState().container as ISceneToolBarContainer
                    }
                } else {
                    badgeVisibility = View.GONE
                }
            } else {
                badgeVisibility = View.GONE
            }
            badge.visibility = badgeVisibility
        }
    }

    fun onQuickEntryClick(entry: QuickEntry) {
        SceneTrackHelper.track("scene_quick_entry_click", mapOf("type" to entry.type.name))
    }

    fun onAppClick(item: AppChatItem) {
        SceneTrackHelper.track("scene_app_click", mapOf("id" to item.id))
    }

    fun onAppLongClick(item: AppChatItem) {
        SceneTrackHelper.track("scene_app_long_click", mapOf("id" to item.id))
    }

    fun onAppEditClick(item: AppChatItem, view: View) {
        SceneTrackHelper.track("scene_app_edit_click", mapOf("id" to item.id))
    }

}
