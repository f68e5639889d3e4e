/*
 * Pipeline step that runs on the io scheduler and unregisters the call module's message handler
 * when the module is present; a null module makes it a no-op.
 */
package com.calverex.smart.ai.toy.call.call

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.start.AbstractPipeLineRunnable
import com.calverex.smart.asynclib.schedulers.Scheduler
import unnamed.CallModuleHolder
import unnamed.SchedulerUtils

class AiToyCallLogoutPipLine : AbstractPipeLineRunnable() {
    override fun runOn(): Scheduler {
        return SchedulerUtils.io()
    }

    val TAG: String = "AiToyCall_AiToyCallLogoutPipLine"

    override fun run() {
        L.i(TAG, "${"run called "}")
        CallModuleHolder.callModule.value?.unRegisterMessageHandler()
    }


}
