/* Stand-in for the Lynx renderer's pixel helper (the Lynx runtime is not here). */
package com.zenlafen.tasm.utils

import android.content.res.Resources

object PixelUtils {
    @JvmStatic
    fun dipToPx(dip: Float): Float = dip * Resources.getSystem().displayMetrics.density
}
