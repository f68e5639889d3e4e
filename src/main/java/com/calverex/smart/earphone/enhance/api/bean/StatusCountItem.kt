/*
 * Count of the records in one status.
 */
package com.calverex.smart.earphone.enhance.api.bean

data class StatusCountItem(val status: Int, val count: Int)
