/*
 * Adapts a callback result API to a coroutine: a success resumes the continuation with the city
 * list, and an error resumes it with an exception.
 */
package com.calverex.smart.scene.repository.repository

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.condition.LocationCity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RemoteCityCallback(
    private val continuation: Continuation<List<LocationCity>>
) : IResultCallback<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // A null result passes this cast, but a non-list result throws ClassCastException before
        // the continuation is resumed.
        deliverCities(result as List<LocationCity>?)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // Only errorMessage is carried into the exception, and errorCode is not used.
        continuation.resumeWithException(Exception(errorMessage))
    }

    fun deliverCities(result: List<LocationCity>?) {
        // A null result becomes an empty list, so the awaiting coroutine never receives null.
        continuation.resume(result ?: emptyList())
    }
}
