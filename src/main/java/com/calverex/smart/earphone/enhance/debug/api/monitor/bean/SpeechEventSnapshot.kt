/*
 * Immutable snapshot of one speech request at a given stage and moment, holding its speech, ASR,
 * translation and TTS timing marks and a terminal flag.
 */
package com.calverex.smart.earphone.enhance.debug.api.monitor.bean

data class SpeechEventSnapshot(
    val requestId: String,
    val stage: SpeechEventStage,
    val timestampMs: Long,
    val speechStartTimeMs: Long,
    val speechEndTimeMs: Long,
    val asrFirstTextTimeMs: Long,
    val translationStartTimeMs: Long,
    val ttsStartTimeMs: Long,
    val ttsFirstTimeMs: Long,
    val terminal: Boolean,
)
