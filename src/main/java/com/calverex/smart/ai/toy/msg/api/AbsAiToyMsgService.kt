/*
 * The AI toy message operations a service must provide: message list, audio fetch, Opus encoding,
 * audio save and remove, temp-file deletion, local record update and record deletion.
 */
package com.calverex.smart.ai.toy.msg.api

import com.calverex.smart.ai.toy.msg.api.bean.AiToyTimelineItem
import com.calverex.smart.plugin.tuniaitoymanager.TUNIAIToyManager
import unnamed.BaseService

/**
 * Every operation returns Unit and reports through its callback. onDestroy is the only member with
 * a body, and it is empty, so a subclass overrides it only when it has cleanup to do.
 */
abstract class AbsAiToyMsgService : BaseService() {
    /**
     * deviceId, type and relationId also appear together in updateLocalRecord and deleteRecords.
     */
    abstract fun listMessages(
        deviceId: String,
        type: Int,
        relationId: String,
        page: Int,
        size: Int,
        callback: TUNIAIToyManager.ListMessagesCallback,
    )

    abstract fun getAudio(deviceId: String, messageId: String, format: String, callback: TUNIAIToyManager.GetAudioCallback)

    abstract fun encodeToOpus(sourcePath: String, callback: TUNIAIToyManager.EncodeToOpusCallback)

    /**
     * saveAudios and deleteRecords take ArrayList<*>, so the element type is not checked at
     * compile time and each implementation must handle what it is given.
     */
    abstract fun saveAudios(audios: ArrayList<*>, callback: IAiToyMsgCallback)

    abstract fun removeAudio(deviceId: String, messageId: String, callback: IAiToyMsgCallback)

    abstract fun deleteTempFile(path: String, callback: IAiToyMsgCallback)

    abstract fun updateLocalRecord(
        deviceId: String,
        type: Int,
        relationId: String,
        record: AiToyTimelineItem,
        callback: IAiToyMsgCallback,
    )

    abstract fun deleteRecords(
        deviceId: String,
        type: Int,
        relationId: String,
        records: ArrayList<*>,
        callback: TUNIAIToyManager.DeleteRecordsCallback,
    )

    /**
     * Open with an empty body, so not overriding it does nothing.
     */
    open fun onDestroy() {
    }
}
