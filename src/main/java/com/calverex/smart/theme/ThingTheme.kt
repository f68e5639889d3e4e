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

    /** The neutral colours: n1 for text and enabled icons, n6 for disabled ones. */
    fun getColorPalette(): ColorPalette = ColorPalette(color(R.color.thing_theme_n1), color(R.color.thing_theme_n6))

    /** A spacing size of the theme in dp, by its token ("P2", "P3", "P4"); 0 for another token. */
    fun getDimen(token: String): Float = DIMENS[token] ?: 0f

    /** The text colours on the B4 background: n1 chosen, n2 not. */
    fun B4(): ThemeColorSet = ThemeColorSet(color(R.color.thing_theme_b4_n1), color(R.color.thing_theme_b4_n2))

    /** The colours on the M1 background: n1 for text and icons on it, n2 for the rest. */
    fun M1(): ThemeColorSet = ThemeColorSet(color(R.color.thing_theme_m1_n1), color(R.color.thing_theme_m1_n2))

    /** The colours on the B6 (card) background: n7 outlines its controls. */
    fun B6(): OutlineColorSet = OutlineColorSet(color(R.color.thing_theme_b6_n7))

    private fun color(res: Int): Int = ContextCompat.getColor(AppContextHolder.getContext(), res)

    private val DIMENS = mapOf("P2" to 8f, "P3" to 12f, "P4" to 16f)
}

class ColorPalette(val n1: Int, val n6: Int)

class OutlineColorSet(val n7: Int)
