/*
 * Recording executor that takes a nullable RecordCallback and an optional parameter map.
 */
package com.calverex.smart.earphone.enhance.api

import unnamed.RecordCallback

interface IRecordExecutor {
    fun setRecordCallback(recordCallback: RecordCallback?)

    fun applyParameters(params: HashMap<*, *>?)
}
