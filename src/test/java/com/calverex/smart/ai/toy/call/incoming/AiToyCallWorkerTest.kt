/*
 * Builds AiToyCallWorker through WorkManager's default factory with hand-made WorkerParameters and
 * drives startWork until its future completes. While waiting, the helper idles the main looper
 * whenever it has pending work and counts those runs, and it checks that no call has reached
 * CallModule before that posted work runs. Failing inputs are expected to finish without any
 * main-looper run; a valid call needs exactly one.
 */
package com.calverex.smart.ai.toy.call.incoming

import android.os.Looper.getMainLooper
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CallModule
import java.util.UUID
import java.util.concurrent.Executors

/** The incoming AI-toy call worker, created and started as WorkManager does. */
@RunWith(RobolectricTestRunner::class)
class AiToyCallWorkerTest {
    private val module = CallModule.instance
    /**
     * Single background thread used as both the worker's executor and its task executor.
     */
    private val background = Executors.newSingleThreadExecutor()
    /**
     * Counts main-looper idles across every work() call in the test and is never reset, so the
     * asserts read a running total.
     */
    private var mainLooperRuns = 0

    private fun work(vararg input: Pair<String, String>): Result {
        val data = Data.Builder().apply { input.forEach { putString(it.first, it.second) } }.build()
        val factory = WorkerFactory.getDefaultWorkerFactory()
        // Run attempt 1, generation 0 and no tags. The progress and foreground updaters throw, so
        // a worker that used either would fail.
        val params = WorkerParameters(UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            background, WorkManagerTaskExecutor(background), factory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        // The default fallback creates the worker by its class name.
        val worker = factory.createWorkerWithDefaultFallback(
            RuntimeEnvironment.getApplication(), AiToyCallWorker::class.java.name, params)!!
        val future = worker.startWork()
        val start = System.currentTimeMillis()
        // Polls every 5 ms until the future is done.
        while (!future.isDone) {
            if (!shadowOf(getMainLooper()).isIdle) {
                // the worker waits while its runnable sits on the main looper: nothing received yet
                assertEquals(0, module.receivedCalls.size)
                shadowOf(getMainLooper()).idle()
                mainLooperRuns++
            }
            Thread.sleep(5)
        }
        assertTrue("released by the runnable, not the 5 s timeout", System.currentTimeMillis() - start < 4000)
        return future.get()
    }

    @Test
    fun incomingCallWorkHandsTheCallToTheCallModuleOnTheMainThread() {
        module.receivedCalls.clear()
        // No input and malformed JSON both fail without posting to the main looper, so the run
        // count stays 0.
        assertEquals(Result.failure(), work())
        assertEquals(Result.failure(), work("key_call_json" to "{not json", "key_title" to "Toy"))
        assertEquals(0, mainLooperRuns)
        val json = """{"sessionId":"s7","callType":"VIDEO","timeout":30,"extra":{"a":"b"}}"""
        // A call whose callType is a string, with timeout 30 and a string extra, succeeds after
        // one main-looper run and reaches the module with exactly those values.
        assertEquals(Result.success(), work("key_call_json" to json, "key_title" to "Toy", "key_url" to "u"))
        assertEquals(1, mainLooperRuns)
        assertEquals(listOf("s7"), module.receivedCalls.map { it.sessionId })
        assertEquals(30L, module.receivedCalls[0].timeout)
        assertEquals(mapOf("a" to "b"), module.receivedCalls[0].extra)
    }
}
