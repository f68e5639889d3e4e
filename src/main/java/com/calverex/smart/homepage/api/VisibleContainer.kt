/*
 * Lets a container report whether it is currently visible.
 */
package com.calverex.smart.homepage.api

interface VisibleContainer {
    fun getIsVisible(): Boolean
}
