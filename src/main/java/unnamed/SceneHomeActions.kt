/*
 * Handlers of the scene home tab: clicks, the add menu, pull-to-refresh, activity results, family
 * changes, and the collectors that keep the tab in step with its scene data.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calverex.smart.R
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.commonbiz.relation.RelationServiceManager
import com.calverex.smart.scene.construct.guide.NewConstructAppActivity
import com.calverex.smart.scene.construct.guide.NewConstructAutomationActivity
import com.calverex.smart.scene.home.tab.newhome.NewSceneHomeFragment
import com.calverex.smart.scene.list.plug.api.log.IPlugSceneLogRouter
import com.calverex.smart.scene.list.plug.api.log.bean.SceneLogRouter
import com.calverex.smart.uispecs.component.SwipeToLoadLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Builds the tiles again with buildQuickEntries and hands the whole list to the adapter. While
 * quickEntryAdapter is null, the call is skipped and yields null.
 */
private fun NewSceneHomeFragment.refreshQuickEntries() = quickEntryAdapter?.submitEntries(buildQuickEntries())

/**
 * A shorter name for the AndroidX contract that starts an activity and returns its ActivityResult.
 */
typealias StartActivityContract = ActivityResultContracts.StartActivityForResult

/** A finished screen that reports RESULT_OK may have changed the scenes: rebuild the quick entries. */
class ActivityResultHandler(private val fragment: NewSceneHomeFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled screen, leaves the tiles unchanged.
        if (result.resultCode == android.app.Activity.RESULT_OK) fragment.refreshQuickEntries()
    }
}

/** The add menu: create an automation or an app; each opens its new-construct screen. */
class MoreDialog(private val fragment: NewSceneHomeFragment) : Dialog(fragment.requireContext()) {
    var dismissed = false

    init {
        // The menu is a vertical column built in code. The automation option comes first and the
        // app option second.
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(option(R.string.scene_new_construct_automation, NewConstructAutomationActivity::class.java))
            addView(option(R.string.scene_new_construct_app, NewConstructAppActivity::class.java))
        })
    }

    /**
     * TextHolder(ViewGroup) makes a TextView with 12dp padding. The throwaway LinearLayout only
     * supplies the context, so the TextView returned has no parent and can be added to the menu
     * column.
     */
    private fun option(title: Int, screen: Class<*>) = TextHolder(LinearLayout(context)).text.apply {
        setText(title)
        setOnClickListener {
            // The menu closes before the launch. The screen starts through the fragment's
            // activityLauncher, so its result goes to that launcher's callback and not to the
            // dialog.
            dismiss()
            fragment.activityLauncher.launch(Intent(context, screen))
        }
    }
}

class AddSmartMenuAction(private val fragment: NewSceneHomeFragment, private val toolbar: ToolbarBinding, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Each click builds a new menu. fragment.moreDialog keeps the newest one and replaces any
        // earlier reference.
        fragment.moreDialog = MoreDialog(fragment).also { it.show() }
    }
}

/** Opens the scene log of the current home through the scene log router, when one is registered. */
class SceneLogMenuAction(private val fragment: NewSceneHomeFragment) : View.OnClickListener {
    /**
     * When no router is registered, the cast yields null and the click does nothing. The home id
     * is 0 when there is no family service.
     */
    override fun onClick(v: View) {
        (ServiceLocator.findService(IPlugSceneLogRouter::class.java.name) as IPlugSceneLogRouter?)
            ?.openSceneLog(v.context, SceneLogRouter(FamilyHelper.currentHomeId()))
    }
}

/** The empty app list's action: open the new-app screen. */
class EmptyStateAction(private val fragment: NewSceneHomeFragment) : View.OnClickListener {
    /**
     * Uses the same launcher as the add menu's app option, so a RESULT_OK result can rebuild the
     * tiles the same way.
     */
    override fun onClick(v: View) = fragment.activityLauncher.launch(Intent(v.context, NewConstructAppActivity::class.java))
}

/** A tap on the toolbar head; the home management screens it leads to are not part of this version. */
open class HeadClick(private val fragment: NewSceneHomeFragment, private val id: Int) : View.OnClickListener {
    /**
     * Logs the runtime class name with the id. For example, a HomeNameClick with id 5 logs
     * "HomeNameClick 5".
     */
    override fun onClick(v: View) = L.i("NewSceneHomeFragment", "${javaClass.simpleName} $id")
}

/**
 * These three subclasses change only the class name that HeadClick logs.
 */
class FallbackNameClick(fragment: NewSceneHomeFragment, id: Int) : HeadClick(fragment, id)
class HomeNameClick(fragment: NewSceneHomeFragment, id: Int) : HeadClick(fragment, id)
class AddHomeClick(fragment: NewSceneHomeFragment, id: Int) : HeadClick(fragment, id)

class RefreshListener(private val fragment: NewSceneHomeFragment) : SwipeToLoadLayout.OnRefreshListener {
    override fun onRefresh() {
        // The relation pair is reloaded first, then the tiles are rebuilt. A family change does
        // the same two steps.
        fragment.loadRelationPair()
        fragment.refreshQuickEntries()
    }
}

class HomeNameObserver(private val fragment: NewSceneHomeFragment) : (String?) -> Unit {
    /**
     * The new name itself is ignored. Any change only triggers a reload of the relation pair.
     */
    override fun invoke(name: String?) = fragment.loadRelationPair()
}

class FamilyListener(private val fragment: NewSceneHomeFragment) : FamilyService.FamilyChangeListener {
    /**
     * The homeId argument is not used. The fragment reloads from whatever home is current.
     */
    override fun onFamilyChanged(homeId: Long) {
        fragment.loadRelationPair()
        fragment.refreshQuickEntries()
    }
}

class FamilyMemberListener(private val fragment: NewSceneHomeFragment) : FamilyService.MemberChangeListener {
    override fun onMemberChanged() {
        // Members affect only the tiles, so the relation pair is not reloaded here.
        fragment.refreshQuickEntries()
    }
}

/**
 * A suspend body that receives the scope of the coroutine running it. CoroutineLauncher passes the
 * new coroutine's own scope.
 */
interface SuspendBlock {
    suspend fun run(scope: CoroutineScope)
}

object LifecycleScopes {
    /**
     * The owner's lifecycleScope is cancelled when the owner is destroyed, which also stops any
     * collector launched in it.
     */
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}

object CoroutineLauncher {
    /**
     * A null context falls back to EmptyCoroutineContext, and a null start falls back to
     * CoroutineStart.DEFAULT, which schedules the block at once.
     */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: SuspendBlock, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.run(this) }
}

/** Each loaded app list replaces the shown one and ends the loading state. */
class CollectAppChats(private val fragment: NewSceneHomeFragment, continuation: Continuation<*>?) : SuspendBlock {
    /**
     * filterNotNull skips the null that appChats holds until loading ends. Because appChats is a
     * StateFlow, collect never returns on its own and runs until the scope is cancelled.
     */
    override suspend fun run(scope: CoroutineScope) = fragment.sceneModel.appChats.filterNotNull().collect {
        fragment.appChats = it
        fragment.loaded = false
        fragment.refreshAdapters()
    }
}

class CollectCounts(private val fragment: NewSceneHomeFragment, continuation: Continuation<*>?) : SuspendBlock {
    /**
     * counts is a StateFlow, so the tiles are rebuilt once with the current value when collection
     * starts and again on each distinct change. The emitted value is not read here.
     */
    override suspend fun run(scope: CoroutineScope) =
        fragment.sceneModel.countsState.counts.collect { fragment.refreshQuickEntries() }
}

class CollectRelations(private val fragment: NewSceneHomeFragment, continuation: Continuation<*>?) : SuspendBlock {
    /**
     * Every emission reloads the relation pair; the name that was emitted is not passed on.
     */
    override suspend fun run(scope: CoroutineScope) =
        RelationServiceManager.instance.relationName.collect { fragment.loadRelationPair() }
}
