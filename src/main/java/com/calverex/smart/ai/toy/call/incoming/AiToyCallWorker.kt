/*
 * WorkManager worker that rebuilds a ThingCall from JSON input data and hands it, with title,
 * content and url, to ReceiveCallRunnable on the main thread. The worker thread then blocks for up
 * to five seconds on a one-count latch passed to that runnable.
 */
package com.calverex.smart.ai.toy.call.incoming

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.call.module.api.bean.ThingCall
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import unnamed.ReceiveCallRunnable
import unnamed.WorkLog

class AiToyCallWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private val TAG = "AiToyCall_Worker"

    override fun doWork(): Result {
        WorkLog.info(TAG, "doWork start")
        // A missing call JSON, or one fastjson cannot parse, ends the work with failure before
        // anything is posted.
        val callJson = inputData.getString("key_call_json") ?: run {
            WorkLog.error(TAG, "callJson is null")
            return Result.failure()
        }
        val thingCall = try {
            JSON.parseObject(callJson, ThingCall::class.java)!!
        } catch (e: Exception) {
            L.e("CallModuleTAG", "$TAG parse ThingCall failed: ${e.message}")
            return Result.failure()
        }

        // Title and content default to an empty string when absent, while url stays nullable.
        val title = inputData.getString("key_title") ?: ""
        val content = inputData.getString("key_content") ?: ""
        val url = inputData.getString("key_url")
        WorkLog.info(TAG, "doWork call=$thingCall title=$title")

        // 用 Handler 切到主线程执行，并最多等待 5 秒
        val latch = CountDownLatch(1)
        Handler(Looper.getMainLooper()).post(
            ReceiveCallRunnable(
                applicationContext,
                thingCall,
                title,
                content,
                url,
                this,
                latch
            )
        )
        // The await result is not checked, so success is returned both when the latch is counted
        // down and when five seconds pass first.
        latch.await(5, TimeUnit.SECONDS)
        WorkLog.info(TAG, "doWork done")
        return Result.success()
    }

}
