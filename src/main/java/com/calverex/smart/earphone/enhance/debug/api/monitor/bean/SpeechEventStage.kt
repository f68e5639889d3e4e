/*
 * Six stages of a speech event, from speech start to first TTS.
 */
package com.calverex.smart.earphone.enhance.debug.api.monitor.bean

enum class SpeechEventStage { SPEECH_START, SPEECH_END, ASR_FIRST_TEXT, TRANSLATION_START, TTS_START, TTS_FIRST }
