/*
 * What a function-app page does once its function app is ready: a tab page selects its tab, a
 * standalone page sends its pending route to the runtime; and the posted switch of a page to the
 * other render kind.
 */
package unnamed

import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerActivity
import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerFunctionalBaseFragment
import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerTabFragment

class SwitchTabAction(private val miniApp: MiniApp, private val fragment: GZLContainerFunctionalBaseFragment, private val path: String?) : () -> Unit {
    override fun invoke() {
        val tabPath = TabPathUtil.getTabPath(path)
        val index = miniApp.getAppConfig()?.tabBar?.list?.indexOfFirst { it.pagePath == tabPath } ?: -1
        if (index >= 0) {
            (fragment.parentFragment as? GZLContainerTabFragment)?.getTabBar()?.selectTab(index)
        }
    }
}

/** False while there is no mini-app or path, so a later call tries again. */
class SendRouteAction(private val fragment: GZLContainerFunctionalBaseFragment, private val path: String?) : () -> Boolean {
    override fun invoke(): Boolean {
        val app = fragment.miniApp ?: return false
        if (path == null) return false
        app.processPendingRoute()
        return true
    }
}

/** Replaces the page fragment with the kind the activity creates for args, in the same container. */
class SwitchFragmentRunnable(
    private val activity: GZLContainerActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: GZLContainerFunctionalBaseFragment,
    private val args: Bundle
) : Runnable {
    override fun run() {
        if (!fragment.isAdded || activity.isFinishing) return
        val replacement = activity.createFunctionalFragment(args)
        replacement.arguments = args
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, replacement)
            .commitAllowingStateLoss()
        if (activity.functionalFragment === fragment) {
            activity.functionalFragment = replacement
        }
    }
}
