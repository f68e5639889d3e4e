/*
 * The room the light pages show: selecting a room stores it and tells every listener.
 */
package com.calverex.smart.light.scene.ui.manager

import com.calverex.smart.family.bean.RoomBean

object LightRoomManager {
    @JvmStatic
    var currentRoomId = 0L

    @JvmStatic
    val listeners: MutableCollection<RoomSelectListener> = LinkedHashSet()

    @JvmStatic
    fun addListener(listener: RoomSelectListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun selectRoom(room: RoomBean) {
        currentRoomId = room.roomId
        listeners.toList().forEach { it.onRoomSelected(room, room.name, true) }
    }

    interface RoomSelectListener {
        fun onRoomSelected(bean: RoomBean?, name: String?, requiresRefresh: Boolean)
    }
}
