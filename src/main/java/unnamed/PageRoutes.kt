/* The page routes of a mini-app: a Matcher finds the declared page that a page url leads to. */
package unnamed

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

object PageRoutes {
    fun interface Matcher {
        fun match(url: String): Any?
    }

    /** Matches a url by its declared path (redirects followed) against the pages that the mini-app declares. */
    fun of(miniApp: MiniApp?): Matcher = Matcher { url ->
        miniApp?.miniAppInfo?.pagesDeclare?.let { declare ->
            PackageListResolver.declaredPath(declare, url).takeIf { declare.pages?.containsKey(it) == true }
        }
    }
}
