/*
 * Callbacks for a device item's view lifecycle and presses, each receiving the view concerned.
 */
package com.calverex.smart.device.list.api.ui

import android.view.View

interface IDeviceUiListener {

    /**
     *
     * Dispatched when the view is attached window
     */
    fun onViewAttached(view: View)

    /**
     *
     * Dispatched when the view is detached from window
     */
    fun onViewDetached(view: View)

    /**
     * Dispatched when the view is pressed.
     */
    fun onViewPressed(view: View)

}
