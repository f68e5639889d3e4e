/* Page performance records: when each mini-app started loading a page; pages that got the wrong render type are logged. */
package unnamed

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

object PagePerformanceTracker {
    @JvmField
    val loadStartTimes: MutableMap<String?, Long> = HashMap()

    @JvmStatic
    fun reportPageTypeMismatch(miniApp: MiniApp, pagePath: String?) {
        GZLLog.w("PagePerformanceTracker", "page type mismatch: app=${miniApp.miniAppId}, path=$pagePath")
    }
}
