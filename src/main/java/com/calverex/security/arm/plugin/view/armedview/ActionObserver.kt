/*
 * Callback contract that receives each ActionEvent through a single onEvent method.
 */
package com.calverex.security.arm.plugin.view.armedview

import unnamed.ActionEvent

interface ActionObserver {
    fun onEvent(event: ActionEvent)
}
