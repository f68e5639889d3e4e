/*
 * What runs when a device's recording state changes, with the background recorder at hand.
 */
package com.calverex.smart.earphone.enhance.strategy.statechange

import com.calverex.smart.earphone.enhance.record.RecordBackgroundService

abstract class AbsStateChangedStrategy(protected val mDevId: String) : Runnable {

    protected fun getRecordBackgroundService(): RecordBackgroundService? = RecordBackgroundService
}
