/*
 * Result of one AI toy message operation: its value, or its failure code and message.
 */
package com.calverex.smart.ai.toy.msg.api

interface IAiToyMsgResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(code: String, msg: String?)
}
