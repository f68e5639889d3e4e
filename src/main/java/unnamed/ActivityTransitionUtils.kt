/*
 * The animation of a screen change: 4 fades the closing screen out; any other type keeps the
 * system's.
 */
package unnamed

import android.app.Activity

object ActivityTransitionUtils {
    @JvmStatic
    fun overrideTransition(activity: Activity, type: Int) {
        if (type == 4) {
            activity.overridePendingTransition(0, android.R.anim.fade_out)
        }
    }
}
