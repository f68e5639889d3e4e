/*
 * Display sizes in pixels.
 */
package unnamed

import android.app.Activity

object DisplayUtils {
    /** Height of the activity's window content, or of the display before it is laid out. */
    @JvmStatic
    fun activityHeight(activity: Activity): Int =
        activity.window.decorView.height.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
}
