/*
 * Injection of a page's app-service js into the mini-app's script runtime: through the runtime's
 * js pipeline (JsInjectTask), or the legacy way, through the mini-app's script runtime, which calls
 * back once it has injected the js.
 */
package unnamed

import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo

object AppServiceInjector {
    @JvmStatic
    fun inject(miniApp: MiniApp?, webView: Any?, path: String?, callback: () -> Unit) {
        miniApp?.scriptRuntime?.injectAppService(path, callback)
    }

    /** A page of the main package: declared in pagesDeclare.pages without a sub package. */
    @JvmStatic
    fun isMainPackagePage(miniAppInfo: MiniAppInfo, pagePath: String?): Boolean {
        val pagesDeclare = miniAppInfo.pagesDeclare ?: return false
        val pages = pagesDeclare.pages ?: return false
        val path = PackageListResolver.declaredPath(pagesDeclare, pagePath)
        return pages.containsKey(path) && pages[path] == null
    }
}

class JsInjectTask(
    private val path: String?,
    private val miniAppInfo: MiniAppInfo,
    private val miniAppConfig: MiniAppConfig,
    private val jsPipeline: JsPipeline,
    private val frameworkInfo: Any
) : TaskContainer.Task {
    override fun start() {
        jsPipeline.injectAppService(path, miniAppInfo, miniAppConfig, frameworkInfo)
    }
}
