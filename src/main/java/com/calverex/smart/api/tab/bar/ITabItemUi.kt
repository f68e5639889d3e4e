/*
 * The button of a bottom tab: a title over an icon that has a normal and a selected look.
 */
package com.calverex.smart.api.tab.bar

import android.graphics.drawable.StateListDrawable
import android.view.View

interface ITabItemUi {
    val contentView: View?

    fun setTitle(title: String?)

    fun setIconDrawable(drawable: StateListDrawable)

    fun setIconDrawable(normalRes: Int, selectedRes: Int)

    fun setIconColorFilter(normalColor: Int, selectedColor: Int)
}
