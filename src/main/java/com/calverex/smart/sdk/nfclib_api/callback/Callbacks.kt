/*
 * Single-method interfaces, usable as lambdas: one cancels work, one receives states.
 */
package com.calverex.smart.sdk.nfclib_api.callback

fun interface Cancellable {
    fun cancel()
}

fun interface StateCallback<T> {
    fun onStateChanged(state: T)
}
