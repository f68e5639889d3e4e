/*
 * Recording states of an earphone device.
 */
package com.calverex.smart.earphone.enhance.bean

enum class RecordingState {
    IDLE,
    RECORDING
}
