/*
 * The caller's callback for the audio and record operations; the service reaches it through
 * AiToyMsgCallbackAdapter.
 */
package com.calverex.smart.ai.toy.msg.api

interface IAiToyMsgCallback {
    fun onSuccess(data: Any?)

    fun onError(code: String, message: String?)
}
