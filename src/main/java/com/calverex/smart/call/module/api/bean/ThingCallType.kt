/*
 * The kind of a call, by its code; an unknown code is UNKNOWN.
 */
package com.calverex.smart.call.module.api.bean

enum class ThingCallType(val code: Int) {
    UNKNOWN(0), AUDIO(1), VIDEO(2);

    companion object {
        @JvmStatic
        fun from(code: Int) = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
