/*
 * Callback interface receiving a ConditionCompletedModel through a single onEvent method.
 */
package com.calverex.smart.scene.business.eventbus

import unnamed.ConditionCompletedModel

interface IExtConditionCompletedEvent {
    fun onEvent(model: ConditionCompletedModel)
}
