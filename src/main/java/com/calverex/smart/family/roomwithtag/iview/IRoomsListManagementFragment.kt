/*
 * View contract for a room list screen: loading dialog, errors, showing room groups, removing one
 * room by id, and an empty state.
 */
package com.calverex.smart.family.roomwithtag.iview

import com.calverex.smart.family.bean.RoomGroupBean

interface IRoomsListManagementFragment {
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showErrorMessage(message: String)
    fun showRoomsList(rooms: List<RoomGroupBean>)
    fun removeRoom(roomId: Long)
    fun showEmptyState()
}
