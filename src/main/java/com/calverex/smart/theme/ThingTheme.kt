/*
 * The app's theme colours, read from the app's colour resources.
 */
package com.calverex.smart.theme

import androidx.core.content.ContextCompat
import com.calverex.smart.R
import unnamed.AppContextHolder

object ThingTheme {
    /** The main theme colour. */
    fun getM1(): Int = ContextCompat.getColor(AppContextHolder.getContext(), R.color.thing_theme_m1)
}
