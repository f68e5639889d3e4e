/*
 * Passes an AI toy operation's result on to the caller's IAiToyMsgCallback.
 */
package unnamed

import com.calverex.smart.ai.toy.msg.api.IAiToyMsgCallback
import com.calverex.smart.ai.toy.msg.api.IAiToyMsgResultCallback

class AiToyMsgCallbackAdapter(private val callback: IAiToyMsgCallback, @Suppress("UNUSED_PARAMETER") flags: Int) : IAiToyMsgResultCallback {
    override fun onSuccess(result: Any?) = callback.onSuccess(result)

    override fun onFailure(code: String, msg: String?) = callback.onError(code, msg)
}
