/*
 * Stand-in for the RTC call module (it needs the RTC service): keeps whether its message handler
 * is registered and the calls it received; a call is received only while the handler is registered.
 */
package unnamed

import com.calverex.smart.call.module.api.bean.ThingCall
import java.util.concurrent.CopyOnWriteArrayList

class CallModule {
    @Volatile var handlerRegistered = false
        private set
    val receivedCalls = CopyOnWriteArrayList<ThingCall>()

    fun registerMessageHandler() {
        handlerRegistered = true
    }

    fun unRegisterMessageHandler() {
        handlerRegistered = false
    }

    fun receiveCallMessage(call: ThingCall, success: SuccessListener, failure: FailureListener) {
        if (!handlerRegistered) return failure.onFailure("-1", "message handler not registered")
        receivedCalls.add(call)
        success.onSuccess()
    }

    interface SuccessListener {
        fun onSuccess()
    }

    interface FailureListener {
        fun onFailure(code: String?, message: String?)
    }

    companion object {
        @JvmStatic
        val instance = CallModule()
    }
}
