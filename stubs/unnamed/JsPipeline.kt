/*
 * Stand-in for the mini-app script runtime's js pipeline (the runtime is a host, not present
 * here): what the container calls to inject a page's app-service js.
 */
package unnamed

import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo

interface JsPipeline {
    fun injectAppService(path: String?, miniAppInfo: MiniAppInfo, miniAppConfig: MiniAppConfig, frameworkInfo: Any)
}
