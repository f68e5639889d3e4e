/* The page routes of a mini-app: a Matcher finds the declared page that a page url leads to. */
package unnamed

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

object PageRoutes {
    fun interface Matcher {
        fun match(url: String): Any?
    }

    /** Matches a url by its path (without query and leading '/') against the pages of the mini-app's config. */
    fun of(miniApp: MiniApp?): Matcher = Matcher { url ->
        miniApp?.getAppConfig()?.pages?.get(PathUtils.normalizePath(url))
    }
}
