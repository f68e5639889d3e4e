/*
 * Exposes the AI toy message operations (listing, audio fetch, Opus encoding, audio save and
 * remove, temp-file deletion, local record update and record deletion), each routed through
 * runCall. runCall starts a coroutine on a main-thread scope and runs the work on either
 * Dispatchers.IO or taskQueue, a one-thread executor. It then reports the result, or a fixed
 * per-operation failure code, to the caller's callback. The scope and executor are shared by all
 * calls and live until onDestroy, which must be the last call made.
 */
package com.calverex.smart.ai.toy.msg

import com.calverex.smart.ai.toy.msg.api.AbsAiToyMsgService
import com.calverex.smart.ai.toy.msg.api.IAiToyMsgCallback
import com.calverex.smart.ai.toy.msg.api.IAiToyMsgResultCallback
import com.calverex.smart.ai.toy.msg.api.bean.AiToyTimelineItem
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.plugin.tuniaitoymanager.TUNIAIToyManager
import com.calverex.smart.thingmodule_annotation.ThingService
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.AiToyAudioStore
import unnamed.AiToyMsgCallbackAdapter
import unnamed.AiToyOpusEncoder
import unnamed.AiToyRecordHelper
import unnamed.AiToyRecordDraft
import unnamed.AiToyRecordRequest
import unnamed.AiToyRecordSave
import unnamed.AiToyStore
import unnamed.AiToySyncManager
import unnamed.AiToyThreadFactory
import unnamed.AiToyCallException

@ThingService
class AiToyMsgService : AbsAiToyMsgService() {

    /**
     * One core and one maximum thread over an unbounded queue, so every task sent to taskQueue
     * runs strictly one after another in submission order and is never rejected for capacity.
     */
    private val executor = ThreadPoolExecutor(
        1,
        1,
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        AiToyThreadFactory(),
    ).apply {
        // Lets the single thread die after 30 idle seconds; the factory creates a new one on the
        // next submitted task.
        allowCoreThreadTimeOut(true)
    }

    /**
     * Audio fetch, Opus encoding and audio saving all use this dispatcher, so they never overlap
     * with each other, unlike the Dispatchers.IO calls.
     */
    private val taskQueue = executor.asCoroutineDispatcher()
    /**
     * SupervisorJob keeps one failed call from cancelling the others. Main.immediate means
     * callbacks are invoked on the main thread once the work's context switches back.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val syncManager = AiToySyncManager(scope)
    private val recordHelper = AiToyRecordHelper()
    private val storeLazy = lazy { AiToyStore() }

    override fun listMessages(
        deviceId: String,
        type: Int,
        relationId: String,
        page: Int,
        size: Int,
        callback: TUNIAIToyManager.ListMessagesCallback,
    ) {
        L.i(TAG, "listMessages enter class=${this::class.java.name} loader=${this::class.java.classLoader}")
        // A failure from the sync manager reaches the callback only as code "20009" with the
        // exception's message.
        runCall("listMessages", Dispatchers.IO, callback, "20009") {
            syncManager.listMessages(deviceId, type, relationId, page, size)
        }
    }

    override fun getAudio(
        deviceId: String,
        messageId: String,
        format: String,
        callback: TUNIAIToyManager.GetAudioCallback,
    ) {
        runCall("getAudio", taskQueue, callback, "20002") {
            AiToyAudioStore.getAudio(deviceId, messageId, format)
        }
    }

    override fun encodeToOpus(sourcePath: String, callback: TUNIAIToyManager.EncodeToOpusCallback) {
        runCall("encodeToOpus", taskQueue, callback, "20003") {
            AiToyOpusEncoder.encode(sourcePath)
        }
    }

    override fun saveAudios(
        audios: ArrayList<*>,
        callback: IAiToyMsgCallback,
    ) {
        runCall("saveAudios", taskQueue, AiToyMsgCallbackAdapter(callback, 0), "20005") {
            AiToyAudioStore.saveAudios(audios)
        }
    }

    override fun removeAudio(
        deviceId: String,
        messageId: String,
        callback: IAiToyMsgCallback,
    ) {
        runCall("removeAudio", Dispatchers.IO, AiToyMsgCallbackAdapter(callback, 0), "20007") {
            AiToyAudioStore.removeAudio(deviceId, messageId)
        }
    }

    /**
     * Resolves to success (a Unit result) when the file is already absent, so repeated calls for
     * the same path succeed.
     */
    override fun deleteTempFile(path: String, callback: IAiToyMsgCallback) {
        runCall("deleteTempFile", Dispatchers.IO, AiToyMsgCallbackAdapter(callback, 0), "20006") {
            if (path.isBlank()) {
                throw AiToyCallException("6", 12, false, "path is blank", null)
            }
            val file = try {
                // canonicalFile resolves ".." and symlinks before the root check, so a path like
                // cacheDir/../x is judged by where it really points.
                File(path).canonicalFile
            } catch (t: Throwable) {
                throw AiToyCallException("6", 8, false, "path is invalid: ${t.message}", t)
            }

            // Only files inside the app's own cache or files directories may be deleted.
            val allowedRoots = AppContextHolder.get()?.let { context ->
                listOfNotNull(
                    context.cacheDir,
                    context.filesDir,
                    context.externalCacheDir,
                    context.getExternalFilesDir(null),
                )
            }.orEmpty()
            val canonicalPath = runCatching { file.canonicalPath }.getOrNull()
            // Appending the separator means "/a/cache2/f" does not match root "/a/cache", and a
            // root directory itself never matches. With no context available the list is empty and
            // every path is rejected.
            if (canonicalPath == null || allowedRoots.isEmpty() || allowedRoots.none { root ->
                    runCatching { canonicalPath.startsWith(root.canonicalPath + File.separator) }.getOrDefault(false)
                }
            ) {
                throw AiToyCallException("6", 12, false, "path is outside app private storage", null)
            }
            if (!file.exists()) {
                return@runCall Unit
            }
            // Only regular files are deleted; directories are refused even inside an allowed root.
            if (file.isDirectory) {
                throw AiToyCallException("6", 12, false, "path is a directory", null)
            }
            if (!file.delete()) {
                throw AiToyCallException("20006", 12, false, "delete temp failed: ${file.name}", null)
            }
        }
    }

    override fun updateLocalRecord(
        deviceId: String,
        type: Int,
        relationId: String,
        record: AiToyTimelineItem,
        callback: IAiToyMsgCallback,
    ) {
        runCall("updateLocalRecord", Dispatchers.IO, AiToyMsgCallbackAdapter(callback, 0), "20007") {
            // A fresh id is made per call and is shared by the built record and the lookup
            // request.
            val bizRequestUid = recordHelper.generateId()
            // Falls back to the current time when no timestamp is found for this device, type and
            // relation.
            val occurredAt = recordHelper.findTimestamp(type, deviceId, relationId)
                ?: System.currentTimeMillis()
            val current = recordHelper.buildRecord(
                item = record,
                bizRequestUid = bizRequestUid,
                deviceId = deviceId,
                type = type,
                relationId = relationId,
                occurredAt = occurredAt,
            )
            val localItemId = current.id
            // A record without an id is never looked up, so it is saved as built, without merging.
            val existing = localItemId?.let {
                recordHelper.execute(
                    AiToyRecordRequest(
                        bizRequestUid = bizRequestUid,
                        deviceId = deviceId,
                        type = type,
                        relationId = relationId,
                        input = current,
                        localItemId = it,
                    )
                )
            }
            // Merge with the stored record: non-empty new values win, the rest is kept from the stored one.
            val merged = if (existing == null) {
                current
            } else {
                // Removal is sticky: once either side is removed, the merged record stays removed
                // and its audio is cleared.
                val removed = current.isRemoved == true || existing.isRemoved == true
                // Keeps the stored change time only if it is not later than occurredAt. For
                // example, with stored 1000 and occurredAt 1500 the result is 1000. With stored
                // 2000, the new changedAt is used, or 2000 again if the new one is null.
                val changedAt = existing.changedAt?.takeIf { it <= occurredAt }
                    ?: current.changedAt
                    ?: existing.changedAt
                val itemDetail = current.messageId?.takeIf { it.isNotEmpty() } ?: existing.messageId
                // Zero status and version, and non-positive times and durations, count as empty
                // here. voiceOnly always comes from the stored record.
                AiToyRecordDraft(
                    uid = current.uid,
                    deviceId = current.deviceId,
                    type = current.type,
                    relationId = current.relationId,
                    itemType = current.itemType,
                    occurredAt = current.occurredAt.takeIf { it > 0 } ?: existing.occurredAt,
                    callResult = current.callResult.ifBlank { existing.callResult },
                    direction = current.direction.ifBlank { existing.direction },
                    id = current.id ?: existing.id,
                    messageId = itemDetail,
                    requestId = current.requestId?.takeIf { it.isNotEmpty() } ?: existing.requestId,
                    status = current.status?.takeIf { it != 0 } ?: existing.status,
                    text = current.text?.takeIf { it.isNotEmpty() } ?: existing.text,
                    changedAt = changedAt,
                    content = current.content?.takeIf { it.isNotEmpty() } ?: existing.content,
                    durationMs = current.durationMs?.takeIf { it > 0 } ?: existing.durationMs,
                    audioPath = current.audioPath?.takeIf { it.isNotEmpty() } ?: existing.audioPath,
                    audio = if (removed) null else current.audio?.takeIf { it.isNotEmpty() } ?: existing.audio,
                    version = current.version?.takeIf { it != 0 } ?: existing.version,
                    isRemoved = if (removed) true else existing.isRemoved,
                    ownerUid = current.ownerUid?.takeIf { it.isNotEmpty() } ?: existing.ownerUid,
                    messageGroup = current.messageGroup?.takeIf { it.isNotEmpty() } ?: existing.messageGroup,
                    voiceOnly = existing.voiceOnly,
                )
            }
            // Saves the merged draft, or the freshly built one when nothing was stored. The
            // callback receives the value this call returns.
            recordHelper.execute(AiToyRecordSave(merged, 0))
        }
    }

    override fun deleteRecords(
        deviceId: String,
        type: Int,
        relationId: String,
        records: ArrayList<*>,
        callback: TUNIAIToyManager.DeleteRecordsCallback,
    ) {
        runCall("deleteRecords", Dispatchers.IO, callback, "20007") {
            syncManager.deleteRecords(deviceId, type, relationId, records)
        }
    }

    /**
     * Cancels pending and running coroutines before closing the dispatcher, which shuts down its
     * executor. Calls made afterwards start no work because the scope is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        taskQueue.close()
    }

    /**
     * Any Throwable from the block is caught and reported. The callback gets only failureCode and
     * the message, so the code carried inside an AiToyCallException is not passed on.
     */
    fun runCall(
        name: String,
        context: CoroutineContext,
        callback: IAiToyMsgResultCallback,
        failureCode: String,
        block: suspend () -> Any?,
    ) {
        L.i(TAG, "$name enqueue")
        scope.launch {
            // withContext moves only the block off the main thread; onSuccess and onFailure run
            // back on the scope's main dispatcher.
            runCatching { withContext(context) { block() } }
                .onSuccess { callback.onSuccess(it) }
                .onFailure {
                    L.e(TAG, "$name failed: ${it.message}")
                    callback.onFailure(failureCode, it.message)
                }
        }
    }

    private companion object {
        const val TAG = "AiToyMsg_Service"
    }
}
