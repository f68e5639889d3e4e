/*
 * What a device does when its recording state changes from one state to another.
 */
package com.calverex.smart.earphone.enhance.strategy.statechange

import com.calverex.smart.earphone.enhance.record.RecordBackgroundService

open class AbsStateChangedStrategy(@JvmField protected val mDevId: String) {
    open fun run() {
    }

    /** The background recorder of this device, or null when it is not connected. */
    protected fun getRecordBackgroundService(): RecordBackgroundService? = RecordBackgroundService.of(mDevId)
}
