/*
 * Answer of an asynchronous family request: the result, or an error code and message.
 */
package com.calverex.smart.family.base

interface IResponse<T> {
    fun onSuccess(result: T)
    fun onError(errorCode: String?, errorMsg: String?)
}
