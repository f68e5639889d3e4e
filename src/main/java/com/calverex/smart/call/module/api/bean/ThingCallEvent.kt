/*
 * The event a call push carries, by name (any case); an unknown name is UNKNOWN.
 */
package com.calverex.smart.call.module.api.bean

enum class ThingCallEvent {
    UNKNOWN, CALL, HANG_UP;

    companion object {
        @JvmStatic
        fun from(name: String) = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
