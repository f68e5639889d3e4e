/*
 * Recording is idle or active; StateChangedStrategies picks a strategy per change.
 */
package com.calverex.smart.earphone.enhance.bean

enum class RecordingState { IDLE, RECORDING }
