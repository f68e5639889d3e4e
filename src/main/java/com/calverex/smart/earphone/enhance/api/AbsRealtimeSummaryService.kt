/*
 * Abstract service for requesting realtime summaries, with refresh callbacks that are added and
 * removed through the register and unregister pair.
 */
package com.calverex.smart.earphone.enhance.api

import com.calverex.smart.earphone.enhance.api.listener.IRealtimeSummaryRefreshCallback
import com.calverex.smart.plugin.tuniaudiodetectmanager.TUniAudioDetectManager.SummaryCallback
import unnamed.BaseService

abstract class AbsRealtimeSummaryService : BaseService() {

    abstract fun registerRefreshCallback(callback: IRealtimeSummaryRefreshCallback)

    abstract fun unregisterRefreshCallback(callback: IRealtimeSummaryRefreshCallback)

    /**
     * endTime is passed as a String, and summarySupportLanguages may be null.
     */
    abstract fun requestRealtimeSummary(endTime: String, summarySupportLanguages: String?, callback: SummaryCallback)
}
