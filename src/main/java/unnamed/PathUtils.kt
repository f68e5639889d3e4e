/* Mini-app helpers: page path form, app context, relaunch, current user and localized strings. */
package unnamed

import android.content.Context
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

object PathUtils {
    /** The page path without its query and leading slash, the form that page configs are keyed by. */
    @JvmStatic
    fun normalizePath(path: String?): String? = path?.substringBefore('?')?.removePrefix("/")

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.getAppContext()

    /** Restarts the mini-app's activity with its start parameters. */
    @JvmStatic
    fun relaunch(miniApp: MiniApp) {
        val activity = miniApp.getActivity() ?: return
        activity.intent.putExtras(miniApp.startParams.bundle)
        activity.recreate()
    }

    @JvmStatic
    fun currentUserId(): String? = RouterHub.instance.user?.getUid()

    /** The mini-app's text for key, or key itself when it has none. */
    @JvmStatic
    fun getLocalizedString(miniApp: MiniApp?, key: String): String = miniApp?.langData?.get(key) ?: key
}
