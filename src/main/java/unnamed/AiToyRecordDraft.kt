/*
 * A local AI toy timeline record as it is built, looked up, merged and saved.
 */
package unnamed

data class AiToyRecordDraft(
    val uid: String,
    val deviceId: String,
    val type: Int,
    val relationId: String,
    val itemType: String?,
    val occurredAt: Long,
    val callResult: String,
    val direction: String,
    val id: String?,
    val messageId: String?,
    val requestId: String?,
    val status: Int?,
    val text: String?,
    val changedAt: Long?,
    val content: String?,
    val durationMs: Long?,
    val audioPath: String?,
    val audio: String?,
    val version: Int?,
    val isRemoved: Boolean?,
    val ownerUid: String?,
    val messageGroup: String?,
    val voiceOnly: Boolean?,
)

/** Looks up the stored record localItemId of one device, type and relation. */
@Suppress("UNUSED_PARAMETER")
class AiToyRecordRequest(
    bizRequestUid: String,
    val deviceId: String,
    val type: Int,
    val relationId: String,
    input: AiToyRecordDraft,
    val localItemId: String,
)

/** Saves a record. */
class AiToyRecordSave(val draft: AiToyRecordDraft, @Suppress("UNUSED_PARAMETER") flags: Int)
