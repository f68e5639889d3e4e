/*
 * Tells a pad (tablet) from a phone by the smallest screen width.
 */
package unnamed

import android.content.Context

object PadDetector {
    @JvmStatic
    fun isPad(context: Context?): Boolean =
        context != null && context.resources.configuration.smallestScreenWidthDp >= 600
}
