/*
 * Contract exposing a millisecond time value and a list of topic names.
 */
package com.calverex.security.arm.link.api

interface IThingSecurityArmSocketInterface {

    val timeMillis: Long

    fun getTopicList(): List<String>
}
