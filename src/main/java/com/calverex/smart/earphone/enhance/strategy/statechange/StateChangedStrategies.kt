/*
 * The recording state machine's table: runs the strategy whose @StrategyMapping matches a change.
 */
package com.calverex.smart.earphone.enhance.strategy.statechange

import com.calverex.smart.earphone.enhance.bean.RecordingState
import com.calverex.smart.earphone.enhance.strategy.statechange.impl.Idle2RecordingStrategy

object StateChangedStrategies {
    private val STRATEGIES = listOf(Idle2RecordingStrategy::class.java)

    /** Returns false when no strategy handles the change. */
    fun onStateChanged(devId: String, from: RecordingState, to: RecordingState): Boolean {
        val type = STRATEGIES.firstOrNull { it.getAnnotation(StrategyMapping::class.java)?.let { m -> m.from == from && m.to == to } == true }
            ?: return false
        type.getConstructor(String::class.java).newInstance(devId).run()
        return true
    }
}
