/*
 * Declares a homepage hub entry: a key, icon, name, enabled state, background color and click
 * listener.
 */
package com.calverex.smart.homepage

import android.content.Context
import android.view.View

/**
 * An item shown in the homepage hub.
 */

interface IHomeHubItem {
    fun getKey(): String

    fun getIcon(): Int

    fun getName(): String

    fun isEnabled(): Boolean

    fun getBackgroundColor(context: Context): Int

    fun getClickListener(): View.OnClickListener
}
