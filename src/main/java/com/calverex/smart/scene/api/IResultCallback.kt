/*
 * Result of a scene request: the value on success, or the server's error code and message.
 */
package com.calverex.smart.scene.api

interface IResultCallback<T> {
    fun onSuccess(result: T)

    fun onError(errorCode: String?, errorMessage: String?)
}
