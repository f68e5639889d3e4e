/*
 * The settings of one page from the mini-app's config: orientation and navigation bar. Colours are
 * "#RRGGBB" strings; the text style is "white" or "black". Under the "dark" app theme a page
 * without its own colours gets a dark bar with white text.
 */
package com.zenlanex.smart.gzlminiapp.core.bean

import android.graphics.Color
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import java.io.Serializable
import unnamed.PathUtils

class MiniAppPageConfig : Serializable {
    var pageOrientation: String? = null
    var navigationStyle: String? = null
    var navigationBarTitleText: String? = null
    var navigationBarTextStyle: String? = null
    var navigationBarBackgroundColor: String? = null

    /** A custom navigation style means the page draws its own bar. */
    val isNavigationStyleCustom: Boolean
        get() = navigationStyle == "custom"

    /** The title, translated through the mini-app's language data. */
    fun getNavigationBarTitleText(miniApp: MiniApp?): String? =
        navigationBarTitleText?.let { PathUtils.getLocalizedString(miniApp, it) }

    fun getNavigatorBarTextColor(theme: String?): Int = when (navigationBarTextStyle) {
        "white" -> Color.WHITE
        "black" -> Color.BLACK
        else -> if (theme == "dark") Color.WHITE else Color.BLACK
    }

    fun getNavigationBarBackgroundColor(theme: String?): Int =
        navigationBarBackgroundColor?.let { Color.parseColor(it) } ?: if (theme == "dark") Color.BLACK else Color.WHITE
}
