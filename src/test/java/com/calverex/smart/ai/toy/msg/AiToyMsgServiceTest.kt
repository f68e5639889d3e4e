/*
 * Tests the AI-toy message service found through the locator: limits on temp-file deletion,
 * message listing from the stubbed Business server map, audio storage keyed by message id, and
 * merging of local records. call() hands each asynchronous operation an Answer and idles the main
 * looper until a success or failure arrives, so results can be asserted in line.
 */
package com.calverex.smart.ai.toy.msg

import android.os.Looper.getMainLooper
import com.calverex.smart.ai.toy.msg.api.AbsAiToyMsgService
import com.calverex.smart.ai.toy.msg.api.IAiToyMsgCallback
import com.calverex.smart.ai.toy.msg.api.bean.AiToyTimelineItem
import com.calverex.smart.android.network.Business
import com.calverex.smart.plugin.tuniaitoymanager.TUNIAIToyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AiToyRecordDraft
import unnamed.ServiceLocator
import java.io.File

/** The AI-toy message service, found through the registry. */
@RunWith(RobolectricTestRunner::class)
class AiToyMsgServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = ServiceLocator.findService(AbsAiToyMsgService::class.java.name) as AbsAiToyMsgService

    /**
     * One answer implements the service callback and both manager callbacks. onError forwards to
     * onFailure, so errors from any source fill code and message and mark the answer done.
     */
    private class Answer : IAiToyMsgCallback, TUNIAIToyManager.ListMessagesCallback, TUNIAIToyManager.GetAudioCallback {
        var done = false
        var data: Any? = null
        var code: String? = null
        var message: String? = null
        override fun onSuccess(data: Any?) { this.data = data; done = true }
        override fun onError(code: String, message: String?) = onFailure(code, message)
        override fun onFailure(code: String, msg: String?) { this.code = code; message = msg; done = true }
    }

    /**
     * Waits up to 5 s, idling the main looper every 5 ms, and fails if no answer came.
     */
    private fun call(op: (Answer) -> Unit): Answer {
        val answer = Answer()
        op(answer)
        val deadline = System.currentTimeMillis() + 5000
        while (!answer.done && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(answer.done)
        return answer
    }

    private fun delete(path: String) = call { service.deleteTempFile(path, it) }

    @Test
    fun tempFilesAreDeletedOnlyInsideThePrivateDirs() {
        assertTrue(service is AiToyMsgService)
        // A file inside cacheDir is deleted. Deleting it again also succeeds with no code, so a
        // missing file is not an error.
        val temp = File(app.cacheDir, "rec.wav").apply { writeText("x") }
        assertNull(delete(temp.path).code)
        assertFalse(temp.exists())
        assertNull(delete(temp.path).code)
        val outside = File.createTempFile("outside", ".wav").apply { deleteOnExit() }
        val subDir = File(app.filesDir, "sub").apply { mkdirs() }
        // Each case fails with code 20006: a blank path, the cache dir itself, a temp file outside
        // private storage, a path that climbs out with .., and a directory inside filesDir.
        for ((path, message) in listOf(
            " " to "path is blank",
            app.cacheDir.path to "path is outside app private storage",
            outside.path to "path is outside app private storage",
            "${app.cacheDir.path}/../outside.wav" to "path is outside app private storage",
            subDir.path to "path is a directory",
        )) {
            val answer = delete(path)
            assertEquals(path, "20006", answer.code)
            assertEquals(path, message, answer.message)
        }
        // The refused deletes left both the outside file and the directory in place.
        assertTrue(outside.exists() && subDir.exists())
    }

    @Test
    fun messagesAreListedThroughTheServer() {
        Business.SERVER.clear()
        // With no server entry for the list API, listing fails with 20009.
        assertEquals("20009", call { service.listMessages("d", 1, "r", 1, 20, it) }.code)
        // The JSON array stored under the API name comes back as a list of maps.
        Business.SERVER["m.ai.toy.message.list"] = """[{"id":"m1"}]"""
        val listed = call { service.listMessages("d", 1, "r", 1, 20, it) }.data as List<*>
        Business.SERVER.clear()
        assertEquals("m1", (listed.single() as Map<*, *>)["id"])
    }

    @Test
    fun audioIsRemovedByItsExactMessageId() {
        val source = File(app.cacheDir, "src.wav").apply { writeText("pcm") }
        // Saves the same source file twice, under ids m and m.2, for the same device and format.
        for (id in listOf("m", "m.2")) {
            call { service.saveAudios(arrayListOf(mapOf("deviceId" to "d", "messageId" to id, "format" to "wav", "path" to source.path)), it) }
        }
        // Removing m reports a count of 1 and leaves m.2 readable, so ids match exactly, not by
        // prefix.
        assertEquals(1, call { service.removeAudio("d", "m", it) }.data)
        // Getting audio that was removed fails with 20002.
        assertEquals("20002", call { service.getAudio("d", "m", "wav", it) }.code)
        assertNull(call { service.getAudio("d", "m.2", "wav", it) }.code)
    }

    @Test
    fun updatedRecordsMergeWithTheStoredOneAndRemovalSticks() {
        val first = AiToyTimelineItem(id = "r1", text = "hi", audio = "a1", durationMs = 900, status = 2, direction = "in")
        val stored = call { service.updateLocalRecord("d", 1, "rel", first, it) }.data as AiToyRecordDraft
        // The update has empty text, zero duration and status, no direction, new content and
        // isRemoved true.
        val update = AiToyTimelineItem(id = "r1", text = "", durationMs = 0, status = 0, content = "c", isRemoved = true)
        val merged = call { service.updateLocalRecord("d", 1, "rel", update, it) }.data as AiToyRecordDraft
        // Empty or zero fields keep the stored values (hi, 900, 2, in), while the fields that are
        // set take the update's values (c, true).
        assertEquals(listOf("hi", 900L, 2, "in", "c", true), listOf(merged.text, merged.durationMs, merged.status, merged.direction, merged.content, merged.isRemoved))
        // After the merge the audio is null, although the stored record had a1.
        assertNull(merged.audio)
        // The merged record keeps the first record's occurredAt.
        assertEquals(stored.occurredAt, merged.occurredAt)
        // without an id nothing is looked up: saved as built
        val other = call { service.updateLocalRecord("d", 1, "rel", update.copy(id = null), it) }.data as AiToyRecordDraft
        // Without an id the update's own values stand: empty text, 0 duration and an empty
        // direction.
        assertEquals(listOf("", 0L, ""), listOf(other.text, other.durationMs, other.direction))
    }
}
