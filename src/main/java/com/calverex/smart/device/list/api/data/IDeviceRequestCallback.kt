/*
 * Result of a device request: success carries the primary data and an isClean flag, and failure
 * carries an optional code and message.
 */
package com.calverex.smart.device.list.api.data

import unnamed.PrimaryDataSource

interface IDeviceRequestCallback {

    fun onSuccess(data: PrimaryDataSource, isClean: Boolean)

    fun onError(errorCode: String?, errorMsg: String?)
}
