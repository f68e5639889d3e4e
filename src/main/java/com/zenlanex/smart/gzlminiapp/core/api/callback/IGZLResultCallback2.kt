/* Result of an asynchronous mini-app call. */
package com.zenlanex.smart.gzlminiapp.core.api.callback

interface IGZLResultCallback2<T> {
    fun onSuccess(result: T)
    fun onFail(result: T)
}
