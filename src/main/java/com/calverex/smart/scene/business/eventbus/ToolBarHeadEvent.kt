/*
 * Event-bus receiver of toolbar head changes.
 */
package com.calverex.smart.scene.business.eventbus

interface ToolBarHeadEvent {
    fun onEvent(event: ToolBarHeadModel)
}
