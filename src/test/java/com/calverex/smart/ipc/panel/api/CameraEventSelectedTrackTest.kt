/*
 * Checks CameraEventSelectedTrack.report against a recording service registered in ServiceRegistry
 * under the AbsCameraEventReportService class name. The recorder ignores every callback except
 * sendCommonEventLog, which appends the event id and map to a list in its companion object. The
 * registry is given a class and not an instance, so the companion list is where the test can read
 * what was sent. A report with a key is expected to be skipped when it repeats the previous key, a
 * report without a key is sent every time, and nothing is sent once the registration is cleared.
 */
package com.calverex.smart.ipc.panel.api

import com.calverex.smart.ipc.panel.api.bean.TrackEventIn
import com.calverex.smart.ipc.panel.api.bean.TrackEventOut
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ServiceRegistry

/** Camera "selected" events go to the report service that the registry holds. */
class CameraEventSelectedTrackTest {
    class RecordingReportService : AbsCameraEventReportService() {
        override fun containsEvent(type: String) = false
        override fun removeTrackEvent(vararg type: String) {}
        override fun trackEventIn(event: TrackEventIn) {}
        override fun trackEventOut(event: TrackEventOut) {}
        override fun sendVASStatEvent(map: Map<String, Any>) {}
        override fun sendWonderfulTimeEvent(map: Map<String, Any>) {}
        override fun send43PushStatEvent(map: Map<String, Any>) {}
        override fun send43ReceiveStatEvent(map: Map<String, Any>) {}
        override fun send43SuccessStatEvent(map: Map<String, Any>) {}
        override fun send43FailStatEvent(map: Map<String, Any>) {}
        override fun sendEntryReportLog(map: Map<String, Any>) {}
        override fun sendCommonEventLog(eventId: String, map: Map<String, Any>) {
            sent.add(eventId to map)
        }

        companion object {
            val sent = mutableListOf<Pair<String, Map<String, Any>>>()
        }
    }

    private val name = AbsCameraEventReportService::class.java.name

    @Test
    fun repeatedAutomaticReportsAreSentOnceAndManualOnesEachTime() {
        ServiceRegistry.getInstance().register(name, RecordingReportService::class.java)
        val sent = RecordingReportService.sent
        sent.clear()
        CameraEventSelectedTrack.report(null, "cloud", "auto", "k1")
        CameraEventSelectedTrack.report(null, "cloud", "auto", "k1")
        // A null device id goes out as an empty device_id, next to the page name and type.
        assertEquals(listOf(CameraEventSelectedTrack.EVENT_ID to mapOf("device_id" to "", "pageName" to "cloud", "type" to "auto")), sent)

        CameraEventSelectedTrack.report("d", "cloud", "manual")
        CameraEventSelectedTrack.report("d", "cloud", "manual")
        // Manual reports pass no key, so both are sent and the total reaches 3.
        assertEquals(3, sent.size)
        // another key in between lets the first one through again
        CameraEventSelectedTrack.report(null, "cloud", "auto", "k2")
        CameraEventSelectedTrack.report(null, "cloud", "auto", "k1")
        assertEquals(5, sent.size)

        // Registering null leaves no service, so the next report is dropped without throwing.
        ServiceRegistry.getInstance().register(name, null)
        CameraEventSelectedTrack.report("d", "message", "manual")
        assertEquals(5, sent.size)
    }
}
