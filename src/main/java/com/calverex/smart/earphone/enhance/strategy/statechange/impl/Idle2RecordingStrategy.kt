/*
 * Runs when a device moves from IDLE to RECORDING. It first tells the callback stored for this
 * device under "start" that the start succeeded. It then starts the background recording service.
 */
package com.calverex.smart.earphone.enhance.strategy.statechange.impl

import androidx.annotation.Keep
import com.calverex.smart.earphone.enhance.bean.RecordingState
import com.calverex.smart.earphone.enhance.executor.CallbackKeeper
import com.calverex.smart.earphone.enhance.strategy.statechange.AbsStateChangedStrategy
import com.calverex.smart.earphone.enhance.strategy.statechange.StrategyMapping

@StrategyMapping(from = RecordingState.IDLE, to = RecordingState.RECORDING)
@Keep
open class Idle2RecordingStrategy(devId: String) : AbsStateChangedStrategy(devId) {
    override fun run() {
        // The safe call skips the notice when no callback is stored for this device and "start".
        CallbackKeeper.getCallback(mDevId, "start")?.onSuccess()
        // Nothing is started when no service is returned.
        getRecordBackgroundService()?.start()
    }
}
