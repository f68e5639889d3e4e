/*
 * Requests a realtime summary for a recording through a RealtimeSummaryApi created lazily, and
 * reports the outcome to a RealtimeSummaryListener built around the caller's callback. Refresh
 * callbacks are kept in the shared RealtimeSummaryCallbacks.callbacks collection and added or
 * removed through the register and unregister methods.
 */
package com.calverex.smart.earphone.enhance

import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.earphone.enhance.api.AbsRealtimeSummaryService
import com.calverex.smart.earphone.enhance.api.bean.RealtimeSummaryListResult
import com.calverex.smart.earphone.enhance.api.listener.IRealtimeSummaryRefreshCallback
import com.calverex.smart.plugin.tuniaudiodetectmanager.TUniAudioDetectManager
import com.calverex.smart.thingmodule_annotation.ThingService

import unnamed.ApiParamsFactory
import unnamed.RealtimeSummaryApi
import unnamed.RealtimeSummaryCallbacks
import unnamed.RealtimeSummaryListener

@ThingService
class RealtimeSummaryServiceImpl : AbsRealtimeSummaryService() {
    /**
     * The API object is created on the first summary request and reused for every later one.
     */
    private val lazyService = lazy { RealtimeSummaryApi() }

    override fun registerRefreshCallback(callback: IRealtimeSummaryRefreshCallback) {
        RealtimeSummaryCallbacks.callbacks.add(callback)
    }

    override fun requestRealtimeSummary(
        recordId: String,
        devId: String?,
        callback: TUniAudioDetectManager.SummaryCallback
    ) {
        val service = lazyService.value
        val listener = RealtimeSummaryListener(recordId, devId, callback)
        
        // The name is read before validation so that even the early failure reports which API it
        // belongs to.
        val apiName = service.apiName
        
        // A blank id such as "  " fails through the listener with null response data and sends no
        // request.
        if (recordId.isBlank()) {
            listener.onFailure(null, null, apiName)
            return
        }

        val params: ThingApiParams = ApiParamsFactory.create(apiName, "1.0", true).apply {
            // devId is only sent when it is set and not "PHONE"
            if (devId != null && !devId.isBlank() && devId != "PHONE") {
                putPostData("devId", devId)
            }
            putPostData("recordId", recordId)
        }

        // The reply is parsed as a RealtimeSummaryListResult and handed to the listener.
        service.asyncRequest(params, RealtimeSummaryListResult::class.java, listener)
    }

    override fun unregisterRefreshCallback(callback: IRealtimeSummaryRefreshCallback) {
        RealtimeSummaryCallbacks.callbacks.remove(callback)
    }
}
