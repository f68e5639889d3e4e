/*
 * Status bar of a mini-app's container: its colour and icon style follow the mini-app's theme
 * (light icons under "dark"), and immersive pages draw under a transparent bar.
 */
package com.zenlanex.smart.gzlminiapp.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import unnamed.BaseMiniAppActivity

object StatusBarUtil {

    private fun isDark(activity: Activity): Boolean = (activity as? BaseMiniAppActivity)?.miniApp?.appTheme == "dark"

    /** The theme's bar: black with light icons under "dark", else white with dark icons. */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity, miniAppId: String?) {
        val dark = isDark(activity)
        unnamed.StatusBarUtil.setStatusBarColor(activity, if (dark) Color.BLACK else Color.WHITE, true, !dark)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, miniAppId: String?) {
        unnamed.StatusBarUtil.setStatusBarColor(activity, color, true, !isDark(activity))
    }

    /** Immersive style: a transparent bar over the page, icons by theme. */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity, miniAppId: String?) {
        unnamed.StatusBarUtil.setStatusBarColor(activity, Color.TRANSPARENT, true, !isDark(activity))
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Moves a view below the status bar by setting its top margin to the bar's height. */
    @JvmStatic
    fun setTopMarginBelowStatusBar(view: View) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = getStatusBarHeight(view.context)
        view.layoutParams = lp
    }
}
