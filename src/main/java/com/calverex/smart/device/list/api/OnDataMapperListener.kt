/*
 * Callback for one mapping pass: start, then one call per mapped item, then end, all on worker
 * threads.
 */
package com.calverex.smart.device.list.api

import androidx.annotation.WorkerThread
import unnamed.MappedData

interface OnDataMapperListener<T> {

    @WorkerThread
    fun onDataStart()

    @WorkerThread
    fun onDataMapped(byteData: MappedData, t: Any?)

    @WorkerThread
    fun onDataEnd()
}
