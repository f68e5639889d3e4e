/*
 * One item of an AI toy conversation timeline (a call, text or voice message) as the caller gives it
 * for the local record.
 */
package com.calverex.smart.ai.toy.msg.api.bean

data class AiToyTimelineItem(
    val id: String? = null,
    val itemType: String? = null,
    val callResult: String? = null,
    val direction: String? = null,
    val messageId: String? = null,
    val requestId: String? = null,
    val status: Int? = null,
    val text: String? = null,
    val changedAt: Long? = null,
    val content: String? = null,
    val durationMs: Long? = null,
    val audioPath: String? = null,
    val audio: String? = null,
    val version: Int? = null,
    val isRemoved: Boolean? = null,
    val ownerUid: String? = null,
    val messageGroup: String? = null,
    val voiceOnly: Boolean? = null,
)
