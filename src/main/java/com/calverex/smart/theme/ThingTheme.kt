/*
 * The app's theme colours, read from the app's colour resources.
 */
package com.calverex.smart.theme

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.calverex.smart.R
import unnamed.AppContextHolder
import unnamed.ThemeColorSet

object ThingTheme {
    /** The main theme colour. */
    fun getM1(): Int = ContextCompat.getColor(AppContextHolder.getContext(), R.color.thing_theme_m1)

    fun getColor(context: Context, colorRes: Int): Int = context.getColor(colorRes)

    /** A colour is dark when its luminance is below one half. */
    fun isDarkColor(color: Int): Boolean = Color.luminance(color) < 0.5f

    /** The text colours on the B4 background: n1 chosen, n2 not. */
    fun B4(): ThemeColorSet = ThemeColorSet(getColor(AppContextHolder.getContext(), R.color.thing_theme_b4_n1),
        getColor(AppContextHolder.getContext(), R.color.thing_theme_b4_n2))
}
