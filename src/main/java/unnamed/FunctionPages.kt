/*
 * Function app page helpers: the function config of a function key, the functional page route
 * ("functional://<key>/<page>", as PagePathParser reads it) and the page path rewrite by a
 * function config.
 */
package unnamed

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.FunctionConfig
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig

object FunctionConfigLoader {
    @JvmStatic
    fun getConfig(miniApp: MiniApp, functionKey: String): FunctionConfig? = miniApp.getFunctionApp(functionKey)?.functionConfig
}

object FunctionalConfigUtil {
    @JvmStatic
    fun getFunctionConfig(miniApp: MiniApp, functionKey: String): FunctionConfig? = FunctionConfigLoader.getConfig(miniApp, functionKey)
}

object FunctionalPageRoute {
    class Route(val functionKey: String?)

    @JvmStatic
    fun parse(path: String): Route? = PagePathParser.parse(path)?.let { Route(it.functionAppId) }
}

object PagePathMerger {
    /**
     * A page of the function app keeps its path; a page it shares with the host (publicPages)
     * becomes the host's page path; any other page gives null.
     */
    @JvmStatic
    fun merge(oldPath: String, publicPages: List<String>?, pages: Map<String, MiniAppPageConfig>?): String? {
        val inner = PathUtils.normalizePath(PagePathParser.parse(oldPath)?.pagePath ?: oldPath).orEmpty()
        return when {
            inner.isEmpty() -> null
            pages?.containsKey(inner) == true -> oldPath
            publicPages?.contains(inner) == true -> inner
            else -> null
        }
    }
}
