/*
 * Main-thread step of AiToyCallWorker: hands the incoming call to the call module through the
 * "ai_toy_rtc" route as a CALL event, then releases the worker waiting on the latch. Title,
 * content and url are only logged: the route takes the call alone.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.calverex.smart.ai.toy.call.incoming.AiToyCallWorker
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallEvent
import java.util.concurrent.CountDownLatch

class ReceiveCallRunnable(
    private val context: Context,
    private val call: ThingCall,
    private val title: String,
    private val content: String,
    private val url: String?,
    private val worker: AiToyCallWorker,
    private val latch: CountDownLatch,
) : Runnable {

    override fun run() {
        try {
            WorkLog.info(TAG, "work=${worker.id} call=${call.sessionId} title=$title content=$content url=$url")
            RouteNavigator.route(context, "ai_toy_rtc", Bundle().apply {
                putParcelable("thing_call", call)
                putString("thing_call_event", ThingCallEvent.CALL.name)
            }, 0)
        } finally {
            latch.countDown()
        }
    }

    private companion object {
        const val TAG = "AiToyCall_Receive"
    }
}
