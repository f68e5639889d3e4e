/*
 * A room of a home: its id and name.
 */
package com.calverex.smart.family.bean

class RoomBean(var roomId: Long = 0, var name: String? = null) {
    val id: Long get() = roomId
}
