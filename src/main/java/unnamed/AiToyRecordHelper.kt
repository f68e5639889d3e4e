/*
 * The local AI toy timeline records of this process, kept per device, type and relation: builds a
 * record from a timeline item, finds a relation's time, looks a record up by id and saves records.
 */
package unnamed

import com.calverex.smart.ai.toy.msg.api.bean.AiToyTimelineItem
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AiToyRecordHelper {

    fun generateId(): String = UUID.randomUUID().toString()

    /** The time of the relation's first stored record, or null when it has none. */
    fun findTimestamp(type: Int, deviceId: String, relationId: String): Long? =
        records.values.filter { it.type == type && it.deviceId == deviceId && it.relationId == relationId }
            .minOfOrNull { it.occurredAt }

    fun buildRecord(
        item: AiToyTimelineItem,
        bizRequestUid: String,
        deviceId: String,
        type: Int,
        relationId: String,
        occurredAt: Long,
    ) = AiToyRecordDraft(
        uid = bizRequestUid,
        deviceId = deviceId,
        type = type,
        relationId = relationId,
        itemType = item.itemType,
        occurredAt = occurredAt,
        callResult = item.callResult ?: "",
        direction = item.direction ?: "",
        id = item.id,
        messageId = item.messageId,
        requestId = item.requestId,
        status = item.status,
        text = item.text,
        changedAt = item.changedAt,
        content = item.content,
        durationMs = item.durationMs,
        audioPath = item.audioPath,
        audio = item.audio,
        version = item.version,
        isRemoved = item.isRemoved,
        ownerUid = item.ownerUid,
        messageGroup = item.messageGroup,
        voiceOnly = item.voiceOnly,
    )

    fun execute(request: AiToyRecordRequest): AiToyRecordDraft? =
        records[key(request.deviceId, request.type, request.relationId, request.localItemId)]

    /** Stores the record under its id (its uid when it has none) and returns it. */
    fun execute(save: AiToyRecordSave): Any? {
        val draft = save.draft
        records[key(draft.deviceId, draft.type, draft.relationId, draft.id ?: draft.uid)] = draft
        return draft
    }

    private fun key(deviceId: String, type: Int, relationId: String, id: String) = "$deviceId|$type|$relationId|$id"

    private companion object {
        val records = ConcurrentHashMap<String, AiToyRecordDraft>()
    }
}
