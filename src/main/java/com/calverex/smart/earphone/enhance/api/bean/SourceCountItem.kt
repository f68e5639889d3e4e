/*
 * Pairs a source category with its count; compared by value.
 */
package com.calverex.smart.earphone.enhance.api.bean

data class SourceCountItem(val sourceCategory: String, val count: Int)
