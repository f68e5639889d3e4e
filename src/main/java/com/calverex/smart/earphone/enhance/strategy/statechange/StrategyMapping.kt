package com.calverex.smart.earphone.enhance.strategy.statechange

import com.calverex.smart.earphone.enhance.bean.RecordingState

/** The recording-state change that a strategy handles. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class StrategyMapping(val from: RecordingState, val to: RecordingState)
