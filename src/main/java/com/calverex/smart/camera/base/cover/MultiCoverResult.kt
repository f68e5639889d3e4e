/*
 * Bundles a devId, its MultiCoverItem list and a fromLocal flag into one value.
 */
package com.calverex.smart.camera.base.cover

data class MultiCoverResult(
    val devId: String,
    val fromLocal: Boolean,
    val items: List<MultiCoverItem>
)
