/*
 * Declares selection and unselection callbacks, each passing a FragmentActivity that may be null.
 */
package com.calverex.smart.homepage.trigger.api.listener

import androidx.fragment.app.FragmentActivity

interface ITabChangedListener {
    fun onTabSelected(activity: FragmentActivity?)
    fun onTabUnselected(activity: FragmentActivity?)
}
