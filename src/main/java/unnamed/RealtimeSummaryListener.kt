/*
 * Hands the realtime-summary reply of one recording on to the plugin's callback.
 */
package unnamed

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.earphone.enhance.api.bean.RealtimeSummaryListResult
import com.calverex.smart.plugin.tuniaudiodetectmanager.TUniAudioDetectManager

/**
 * One listener per request; recordId and devId only feed the failure log, and the reply goes on to
 * callback.
 */
class RealtimeSummaryListener(
    private val recordId: String,
    private val devId: String?,
    private val callback: TUniAudioDetectManager.SummaryCallback
) : Business.ResultListener<RealtimeSummaryListResult> {
    override fun onFailure(response: BusinessResponse?, result: RealtimeSummaryListResult?, apiName: String?) {
        L.e("RealtimeSummary", "$apiName failed for record $recordId on $devId")
        // A null response passes a null code and message on to the callback.
        callback.onFailure(response?.errorCode, response?.errorMsg)
    }

    /**
     * The result is handed on as it is, which may be null; nothing is logged on success.
     */
    override fun onSuccess(response: BusinessResponse?, result: RealtimeSummaryListResult?, apiName: String?) =
        callback.onSuccess(result)
}
