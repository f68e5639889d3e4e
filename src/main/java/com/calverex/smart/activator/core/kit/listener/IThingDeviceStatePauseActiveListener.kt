/*
 * Activation listener that also hears why activation is paused; the pause state may be null.
 */
package com.calverex.smart.activator.core.kit.listener

import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean

interface IThingDeviceStatePauseActiveListener : IThingDeviceActiveListener {
    /**
     * 配网状态 暂停原因
     */
    fun onPauseStateChanged(state: ThingActivatorPauseStateBean?)
}
