/*
 * A bottom tab of the home screen: its page fragment, its indicator (tab button) view, and its
 * display flags.
 */
package com.calverex.smart.api.tab

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseTabWidget {
    open fun getFragment(): Fragment? = null

    open fun getIndicatorView(context: Context?): View? = null

    open fun getDeliveryCallbacks(): Int = 0

    open fun autoPadding(): Boolean = true

    open fun immersive(): Boolean = false
}
