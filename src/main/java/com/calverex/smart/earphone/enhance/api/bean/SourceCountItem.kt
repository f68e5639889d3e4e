/*
 * Count of the records from one source.
 */
package com.calverex.smart.earphone.enhance.api.bean

data class SourceCountItem(val source: String, val count: Int)
