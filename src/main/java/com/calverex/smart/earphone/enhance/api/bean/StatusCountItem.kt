/*
 * Pairs a status with its count; the data class compares by value.
 */
package com.calverex.smart.earphone.enhance.api.bean

data class StatusCountItem(val status: String, val count: Int)
