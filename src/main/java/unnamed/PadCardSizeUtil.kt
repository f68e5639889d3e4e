/* Size of the phone-shaped card a page is shown in on a pad: full screen height, width at most 9/16 of it. */
package unnamed

import android.content.Context

object PadCardSizeUtil {
    @JvmStatic
    fun getCardSize(context: Context): IntArray? {
        val metrics = context.resources.displayMetrics
        if (metrics.widthPixels <= 0 || metrics.heightPixels <= 0) return null
        val height = metrics.heightPixels
        return intArrayOf(minOf(metrics.widthPixels, height * 9 / 16), height)
    }
}
