/*
 * Exercises several earphone-side pieces under Robolectric: the audio folder and realtime summary
 * services found through ServiceLocator, whose network calls are answered from the Business.SERVER
 * map keyed by API name; session observers told of login and logout; the idle-to-recording
 * strategy; audio processor setup; and two beans. Answers collects each success result or a
 * "code:message" failure string in arrival order and counts down a latch, so a test can wait for
 * replies. clear empties Business.SERVER and the session observers after each test, because both
 * are shared static state.
 */
package com.calverex.smart.earphone.enhance

import android.os.Bundle
import com.calverex.smart.SmartApplication
import com.calverex.smart.ai.audio.sync.bean.FolderVO
import com.calverex.smart.android.network.Business
import com.calverex.smart.audioprocess.ThingAudioProcessorManager
import com.calverex.smart.avlogger.ThingAvLoggerManager
import com.calverex.smart.earphone.enhance.api.AbsAudioFolderService
import com.calverex.smart.earphone.enhance.api.AbsRealtimeSummaryService
import com.calverex.smart.earphone.enhance.api.bean.FolderChangeEvent
import com.calverex.smart.earphone.enhance.api.bean.RealtimeSummaryListResult
import com.calverex.smart.earphone.enhance.api.listener.IFolderChangeCallback
import com.calverex.smart.earphone.enhance.bean.RecordingState
import com.calverex.smart.earphone.enhance.executor.CallbackKeeper
import com.calverex.smart.earphone.enhance.record.RecordBackgroundService
import com.calverex.smart.earphone.enhance.strategy.statechange.StateChangedStrategies
import com.calverex.smart.earphone.enhance.utils.AudioProcessorFactory
import com.calverex.smart.efficiency.translation.api.bean.RealTimeStatusUpdateBean
import com.calverex.smart.facelandmarker.api.bean.FaceLandmarkerModelInfo
import com.calverex.smart.plugin.tuniaudiodetectmanager.TUniAudioDetectManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.RouteNavigator
import unnamed.ServiceLocator
import unnamed.SessionLifecycleRegistry
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The earphone services, session events, recording strategy, audio set-up and beans. */
@RunWith(RobolectricTestRunner::class)
class EarphoneJobsTest {
    /**
     * Every reply, success or failure, is appended to got and counts the latch down once; with the
     * default n of 1, await returns after the first reply.
     */
    private class Answers(n: Int = 1) : TUniAudioDetectManager.FolderCallback, TUniAudioDetectManager.SummaryCallback {
        val got = ArrayList<Any?>()
        val done = CountDownLatch(n)
        override fun onSuccess(result: Any?) { got += result; done.countDown() }
        override fun onFailure(errorCode: String?, errorMsg: String?) { got += "$errorCode:$errorMsg"; done.countDown() }
    }

    private val events = ArrayList<FolderChangeEvent>()
    /**
     * Appends lock the events list, so a callback from any thread adds whole events.
     */
    private val changes = object : IFolderChangeCallback {
        override fun onFolderChanged(event: FolderChangeEvent) { synchronized(events) { events += event } }
    }

    @After
    fun clear() {
        Business.SERVER.clear()
        SessionLifecycleRegistry.observers.clear()
    }

    @Test
    fun audioFolderServiceDoesWhatEachCallSays() {
        val service = ServiceLocator.getInstance().findService(AbsAudioFolderService::class.java.name) as AbsAudioFolderService
        // The canned replies cover add, rename and move only; with no entry for the folder list
        // API, scanFolder fails with API_NOT_FOUND, as got[2] shows.
        Business.SERVER["m.wearable.audio.folder.add"] = """{"folderId":"f9","folderName":"A"}"""
        Business.SERVER["m.wearable.audio.folder.rename"] = """{"folderId":"f1","folderName":"Work"}"""
        Business.SERVER["m.wearable.audio.record.move"] = "true"
        service.registerFolderChangeCallback(changes)
        val answers = Answers()
        service.createFolder("A", answers)
        // The padded name comes back as Work in the change event, the name the server reply gives.
        service.renameFolder("f1", "  Work ", answers)
        service.scanFolder("d1", answers)
        val moved = Answers()
        // The mixed list of a string and a number is moved as one batch, giving a single move
        // event whose target is RECYCLE_BIN.
        service.deleteFiles(listOf("r1", 5), moved)
        // Only the delete is awaited; the indexed reads of answers.got below assume the earlier
        // replies arrived in call order before it finished.
        assertTrue(moved.done.await(5, TimeUnit.SECONDS))
        assertEquals("f9", (answers.got[0] as FolderVO).folderId)
        assertEquals("API_NOT_FOUND:no api m.wearable.audio.folder.list", answers.got[2])
        assertEquals(
            listOf(
                FolderChangeEvent("add", listOf("f9"), "A"),
                FolderChangeEvent("rename", listOf("f1"), "Work"),
                FolderChangeEvent("move", listOf("RECYCLE_BIN"))
            ), events
        )
        // After unregistering, the empty restore fails with MOVE_COUNT_LIMIT and adds no event, so
        // the count stays at three.
        service.unregisterFolderChangeCallback(changes)
        (service as AudioFolderServiceImpl).restoreFromRecycleBin(emptyList(), answers)
        assertEquals("MOVE_COUNT_LIMIT:Restore recordIds is empty", answers.got.last())
        assertEquals(3, events.size)
    }

    @Test
    fun realtimeSummaryIsAskedOnlyForARecord() {
        val service = ServiceLocator.getInstance().findService(AbsRealtimeSummaryService::class.java.name) as AbsRealtimeSummaryService
        Business.SERVER["m.wearable.audio.realtime.summary.list"] = """{"recordId":"r1","list":["s1","s2"]}"""
        val answers = Answers()
        // A blank record id fails with null code and message, recorded as "null:null", while r1
        // gets the two summaries from the canned list.
        service.requestRealtimeSummary("  ", "d", answers)
        service.requestRealtimeSummary("r1", "PHONE", answers)
        assertEquals("null:null", answers.got[0])
        assertEquals(listOf("s1", "s2"), (answers.got[1] as RealtimeSummaryListResult).list)
    }

    @Test
    fun loginAndLogoutReachEverySessionObserver() {
        val calls = ArrayList<String>()
        // The first observer throws in both callbacks; the expected call list shows the second
        // still runs for login and for logout, so one observer's exception does not stop the rest.
        val failing = object : SessionLifecycleRegistry.Observer {
            override fun onLogin() { calls += "o1 login"; error("boom") }
            override fun onLogout() { calls += "o1 logout"; error("boom") }
        }
        val plain = object : SessionLifecycleRegistry.Observer {
            override fun onLogin() { calls += "o2 login" }
            override fun onLogout() { calls += "o2 logout" }
        }
        SessionLifecycleRegistry.observers += listOf(failing, plain)
        // Login arrives as a routed "login" event carrying a true flag; logout goes through
        // SmartApplication.logout.
        RouteNavigator.sendEvent("login", Bundle().apply { putBoolean("login", true) })
        SmartApplication.logout()
        assertEquals(listOf("o1 login", "o2 login", "o1 logout", "o2 logout"), calls)
    }

    @Test
    fun idleToRecordingConfirmsTheStartAndStartsTheRecorder() {
        var confirmed = 0
        // Only dev1 gets a kept start callback, and the test expects it to fire exactly once.
        CallbackKeeper.putCallback("dev1", "start", object : CallbackKeeper.Callback {
            override fun onSuccess() { confirmed++ }
        })
        val recorder = RecordBackgroundService.connect("dev1")
        // The arguments run from old state to new: RECORDING to IDLE is not handled and returns
        // false, IDLE to RECORDING returns true for both devices, but only dev1, with its
        // connected recorder, is confirmed and started, and no recorder appears for dev2.
        assertFalse(StateChangedStrategies.onStateChanged("dev1", RecordingState.RECORDING, RecordingState.IDLE))
        assertTrue(StateChangedStrategies.onStateChanged("dev1", RecordingState.IDLE, RecordingState.RECORDING))
        assertTrue(StateChangedStrategies.onStateChanged("dev2", RecordingState.IDLE, RecordingState.RECORDING))
        assertEquals(1, confirmed)
        assertTrue(recorder.started)
        assertNull(RecordBackgroundService.of("dev2"))
    }

    @Test
    fun audioProcessorIsSetUpOnFirstUseWithoutTheDebugLogger() {
        // The first setup hands the application to the processor manager and leaves the debug
        // logger instance unset.
        AudioProcessorFactory.initAvLogger()
        assertSame(RuntimeEnvironment.getApplication(), ThingAudioProcessorManager.context)
        assertNull(ThingAvLoggerManager.getInstance())
    }

    @Test
    fun beansCheckTheirModelAndPrintTheirFields() {
        // A model info counts as valid only once modelPath is set; the bean's toString starts with
        // contextId, recordId, requestId and asrId, quoting strings and printing unset ones as
        // null.
        val info = FaceLandmarkerModelInfo()
        assertFalse(info.isValid)
        info.modelPath = "m.task"
        assertTrue(info.isValid)
        val bean = RealTimeStatusUpdateBean().apply { contextId = "c1"; asrId = 7L }
        assertTrue(bean.toString().startsWith("RealTimeStatusUpdateBean{contextId='c1', recordId='null', requestId='null', asrId=7,"))
    }
}
