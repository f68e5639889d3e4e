/*
 * Holds the call module; init registers its message handler, so pushed calls reach it.
 */
package unnamed

import com.calverex.smart.ai.toy.call.AiToyCallApp
import com.calverex.smart.android.common.utils.L

object CallModuleHolder {
    val callModule = lazy<CallModule?> { CallModule.instance }

    fun init() {
        callModule.value?.registerMessageHandler()
    }
}

object SuccessCallback : CallModule.SuccessListener {
    override fun onSuccess() = L.i("CallModuleTAG", "receiveCallMessage success")
}

class FailureCallback(private val app: AiToyCallApp) : CallModule.FailureListener {
    override fun onFailure(code: String?, message: String?) = L.e("CallModuleTAG", "receiveCallMessage failed: $code $message")
}
