/*
 * View contract for a room-tag screen: loading dialog, error text, one room group's detail, and
 * save confirmation.
 */
package com.calverex.smart.family.roomwithtag.iview

import com.calverex.smart.family.bean.RoomGroupBean

interface IRoomTagFragment {
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showErrorMessage(message: String)
    fun showRoomGroupDetail(group: RoomGroupBean)
    fun onRoomTagSaved()
}
