/*
 * Told when the personal-center host switches its bottom tab.
 */
package com.calverex.smart.personal.center.plug.api.listener

import androidx.fragment.app.Fragment

interface ITabChangeListener {
    fun onTabChanged(fragment: Fragment) {}
}
