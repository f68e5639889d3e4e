/*
 * Callback interface receiving an ActionCompletedModel through a single onEvent method.
 */
package com.calverex.smart.scene.business.eventbus

import unnamed.ActionCompletedModel

interface IExtActionCompletedEvent {
    fun onEvent(model: ActionCompletedModel)
}
