/*
 * Runs shortly after a page was shown: asks its container activity to check whether a first-use
 * guide is due (the activity hands that to its current page). The caller's id is not used.
 */
package unnamed

import androidx.fragment.app.Fragment

class PageShownTask(private val fragment: Fragment, id: Int) : Runnable {
    override fun run() {
        (fragment.activity as? GZLContainerBaseActivity)?.onNeedCheckGuide()
    }
}
