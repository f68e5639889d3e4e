/*
 * Hosts the scene home fragment in a plain activity and checks its list, its event-bus
 * registration, the quick entries that depend on family role and the recommend service, and the
 * toolbar head. The list is a ConcatAdapter of four parts in order: quick entries, a header, app
 * chats, and a recommend part. Tests register small service classes in the global registry and
 * change the global family service. The After step undoes both, because both outlive a test.
 */
package com.calverex.smart.scene.home.tab.newhome

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.R
import com.calverex.smart.homepage.api.AbsHomeCustomToolbarService
import com.calverex.smart.scene.business.eventbus.ToolBarHeadModel
import com.calverex.smart.scene.home.tab.app.bean.AppChatItem
import com.calverex.smart.scene.list.plug.api.recommend.IPlugSceneRecommendRouter
import com.calverex.smart.scene.list.plug.api.recommend.bean.RecommendDetailRouter
import com.calverex.smart.sdk.ThingSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.BaseService
import unnamed.FamilyService
import unnamed.QuickEntryType
import unnamed.ResultLauncher
import unnamed.RouteResult
import unnamed.SceneHomeNavView
import unnamed.ServiceRegistry

/** The scene home tab hosted in an activity. */
@RunWith(RobolectricTestRunner::class)
class NewSceneHomeFragmentTest {
    /**
     * An empty subclass; registering it is enough for the fragment to find a toolbar service.
     */
    class ToolbarService : AbsHomeCustomToolbarService()

    class RecommendService : BaseService(), IPlugSceneRecommendRouter {
        /**
         * Both routes report success without opening anything.
         */
        override fun openRecommendDetail(context: android.content.Context, router: RecommendDetailRouter) = RouteResult(true)
        override fun openRecommendDetailForResult(
            context: android.content.Context, launcher: ResultLauncher<android.content.Intent>?, router: RecommendDetailRouter
        ) = RouteResult(true)
    }

    private val family = FamilyService.instance
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and fragment.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = NewSceneHomeFragment()

    @After
    fun reset() {
        listOf(AbsHomeCustomToolbarService::class.java, IPlugSceneRecommendRouter::class.java)
            .forEach { ServiceRegistry.getInstance().register(it.name, null) }
        // The family service is one instance shared by all tests, so its role, family kind, home
        // id and name are put back.
        family.admin = false
        family.spaceFamily = false
        family.currentHomeId = 0
        family.homeName.value = ""
    }

    private fun attach() {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling lets the fragment's observers deliver their first values before the assertions
        // run.
        ShadowLooper.idleMainLooper()
    }

    private fun adapters() = (fragment.requireView().findViewById<RecyclerView>(R.id.scene_home_list).adapter as ConcatAdapter).adapters

    private fun <T : View> view(id: Int) = fragment.requireView().findViewById<T>(id)

    @Test
    fun tabShowsQuickEntriesAppsAndTheEmptyStateAndUnregistersOnDestroy() {
        attach()
        assertTrue(ThingSdk.getEventBus().isRegistered(fragment))
        // Destructured in list order: quick entries, header, app chats, recommend.
        val (quick, header, apps, recommend) = adapters()
        assertEquals(4, adapters().size)
        assertEquals(3, quick.itemCount)
        assertEquals(listOf(0, 0, 0), listOf(header, apps, recommend).map { it.itemCount })

        fragment.sceneModel.appChats.value = listOf(AppChatItem("a1", "Lights"), AppChatItem("a2", "Night"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1, 2, 0), listOf(header, apps, recommend).map { it.itemCount })
        fragment.sceneModel.appChats.value = emptyList()
        ShadowLooper.idleMainLooper()
        // Worked case: two chats show the header and two rows with no recommend part; an empty
        // list keeps the header, clears the rows and shows the recommend part instead.
        assertEquals(listOf(1, 0, 1), listOf(header, apps, recommend).map { it.itemCount })

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Removing the fragment unregisters it from the event bus and drops its quick-entry
        // adapter.
        assertFalse(ThingSdk.getEventBus().isRegistered(fragment))
        assertNull(fragment.quickEntryAdapter)
    }

    @Test
    fun recommendEntryOnlyForAnAdminOfASpaceFamilyWithTheService() {
        attach()
        ServiceRegistry.getInstance().register(IPlugSceneRecommendRouter::class.java.name, RecommendService::class.java)
        family.spaceFamily = true
        // With the service registered, a space family alone still gives three entries; the
        // recommend entry also needs the admin role.
        fragment.onTabEnter()
        assertEquals(3, fragment.buildQuickEntries().size)
        family.changeRole(true)
        // Changing the role refreshes the shown list without another onTabEnter: three entries
        // become four, with the recommend entry last.
        assertEquals(4, adapters()[0].itemCount)
        assertEquals(QuickEntryType.RECOMMEND, fragment.buildQuickEntries().last().type)
        fragment.sceneModel.countsState.counts.value = unnamed.SceneModel.SceneCounts(2, 5)
        ShadowLooper.idleMainLooper()
        // Counts (2, 5) fill the first two entries in order; the other entries carry no count.
        assertEquals(listOf(2, 5, null, null), fragment.buildQuickEntries().map { it.count })
    }

    @Test
    fun toolbarHeadShowsAvatarWithoutToolbarAndHomeNameWithIt() {
        attach()
        val avatar = view<View>(R.id.scene_avatar)
        val nav = view<View>(R.id.scene_nav_wrapper)
        // Without a toolbar service, a head model shows the avatar and hides the navigation.
        ThingSdk.getEventBus().post(ToolBarHeadModel(0L to "x"))
        assertEquals(View.VISIBLE, avatar.visibility)
        assertEquals(View.GONE, nav.visibility)

        ServiceRegistry.getInstance().register(AbsHomeCustomToolbarService::class.java.name, ToolbarService::class.java)
        // With the toolbar service registered, switching to home 7 swaps the two and shows the
        // home name.
        family.switchHome(7L, "My home")
        assertEquals(View.GONE, avatar.visibility)
        assertEquals(View.VISIBLE, nav.visibility)
        val navView = (nav as android.view.ViewGroup).getChildAt(0) as SceneHomeNavView
        assertEquals("My home", navView.text.toString())

        family.homeName.value = ""
        // Once the home name is empty, a head model for the current home, 7, supplies the text.
        ThingSdk.getEventBus().post(ToolBarHeadModel(7L to "Relation"))
        assertEquals("Relation", navView.text.toString())
    }
}
