/*
 * Holds one cover entry as a lenIndex, a url and a nullable secretK.
 */
package com.calverex.smart.camera.base.cover

data class MultiCoverItem(
    val lenIndex: Int,
    val url: String,
    val secretK: String?
)
