/*
 * State that the scene home tab reads: its view models, tracker, family and toolbar helpers, and
 * the optional services it looks up.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calverex.smart.commonbiz.relation.RelationServiceManager
import com.calverex.smart.homepage.api.AbsHomeCustomToolbarService
import com.calverex.smart.privatecloud.plug.api.AbsPlugPrivateCloudService
import com.calverex.smart.scene.home.tab.app.bean.AppChatItem
import com.calverex.smart.scene.list.plug.api.recommend.IPlugSceneRecommendRouter
import kotlinx.coroutines.flow.MutableStateFlow

/** Scene data of a home: the scene counts and the scene apps (null until loaded). */
class SceneModel : ViewModel() {
    val countsState = CountsState()
    val appChats = MutableStateFlow<List<AppChatItem>?>(null)

    class CountsState {
        val counts = MutableStateFlow(SceneCounts())
    }

    data class SceneCounts(val automationCount: Int? = null, val manualCount: Int? = null)
}

class SceneViewModel : ViewModel()

/** Which plug services are present; refresh looks again. */
class PluginViewModel : ViewModel() {
    val privateCloud = MutableLiveData<Boolean>()

    fun refresh() {
        privateCloud.value = ServiceLocator.findService(AbsPlugPrivateCloudService::class.java.name) != null
    }
}

/** Page view tracking: gives the params of one track call per pass in which tab and page are visible. */
class AppHubTracker(private val pageName: String) {
    var isTabVisible = false
    var isTracking = false
    var isPageResumed = false

    fun buildParams(): Map<String, Any>? {
        if (!isTabVisible || !isPageResumed || isTracking) return null
        isTracking = true
        return mapOf("page" to pageName)
    }
}

object FamilyHelper {
    val userPluginLazy = lazy<UserPlugin?> { UserPlugin.instance }

    fun familyService(): FamilyService? = FamilyService.instance
    fun isSpaceFamily() = familyService()?.spaceFamily == true
    fun isAdmin() = familyService()?.admin == true
    fun currentHomeId() = familyService()?.currentHomeId ?: 0L
    fun relationService(): Any? = RelationServiceManager.instance
    fun shouldHideSceneLog() = familyService()?.hideSceneLog == true
}

object HomeNameHelper {
    fun homeNameLiveData(): LiveData<String>? = FamilyHelper.familyService()?.homeName

    fun homeName(context: Context): String = homeNameLiveData()?.value.orEmpty()
}

/** The custom toolbar is on while its service is registered. */
object ToolbarSupport {
    fun isEnabled() = ServiceLocator.findService(AbsHomeCustomToolbarService::class.java.name) != null
}

object ToolbarServiceHolder {
    val toolbarServiceLazy = lazy { ServiceLocator.findService(AbsHomeCustomToolbarService::class.java.name) }
}

/** Whether a toolbar container hosts the scene toolbar, and which. */
object ToolBarContainerHolder {
    private val state = ToolBarState()

    fun instance() = this

    fun toolBarState() = state

    class ToolBarState(var isEnabled: Boolean = false, var container: Any? = null)
}

object RecommendServiceLocator {
    fun recommendService(): Any? = ServiceLocator.findService(IPlugSceneRecommendRouter::class.java.name)
}

/** Service that serves replaced (dynamic) drawables by uri. */
abstract class DynamicDrawableService : BaseService() {
    abstract fun getDrawableUri(resId: Int): Uri?
}

class DynamicDrawableProvider(private val id: Int) : () -> DynamicDrawableService? {
    override fun invoke() = ServiceLocator.findService(DynamicDrawableService::class.java.name) as DynamicDrawableService?
}

/** Whether the toolbar head shows the home name even with no home. */
class ToolbarHeadFlag(private val id: Int) : () -> Boolean {
    override fun invoke() = FamilyHelper.familyService()?.toolbarHeadEnabled == true
}
