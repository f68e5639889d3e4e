/*
 * Receives a Boolean each time a container's visibility changes.
 */
package com.calverex.smart.device.list.api.ui

interface IContainerVisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
