/*
 * Hands a cloud reply on to the plugin's folder callback.
 */
package unnamed

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.plugin.tuniaudiodetectmanager.TUniAudioDetectManager

/**
 * A success hands on only the result; the response and api name are dropped.
 */
class CallbackAdapter(private val callback: TUniAudioDetectManager.FolderCallback) : Business.ResultListener<Any> {
    override fun onSuccess(response: BusinessResponse?, result: Any?, apiName: String?) = callback.onSuccess(result)

    /**
     * A failure hands on the response's error code and message; both are null when the response is
     * null, and the result is dropped.
     */
    override fun onFailure(response: BusinessResponse?, result: Any?, apiName: String?) =
        callback.onFailure(response?.errorCode, response?.errorMsg)
}
