/*
 * Immutable value holding a device id with its nickname and avatar.
 */
package com.calverex.smart.ai.toy.call.bean

data class ProfileInfo(
    val devId: String,
    val nickname: String,
    val avatar: String
)
