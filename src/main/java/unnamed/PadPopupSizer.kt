/*
 * Size of a popup on a pad: [width, height] in pixels, at most 480 by 640 dp and within the display.
 */
package unnamed

import android.app.Activity

object PadPopupSizer {
    @JvmStatic
    fun sizeSpec(activity: Activity): IntArray {
        val metrics = activity.resources.displayMetrics
        return intArrayOf(
            minOf(metrics.widthPixels, (480 * metrics.density).toInt()),
            minOf(metrics.heightPixels, (640 * metrics.density).toInt())
        )
    }
}
