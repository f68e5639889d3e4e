/*
 * Applies a room style to a RecyclerView for a given room bean, and can reset it.
 */
package com.calverex.smart.device.list.api.ui

import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.device.list.api.bean.IRoomUIBean
import unnamed.RoomStyle

interface IRoomStyleHandler {

    /**
     * Name that identifies this handler.
     */
    fun name(): String

    fun applyStyle(recyclerView: RecyclerView, roomUiBean: IRoomUIBean, style: RoomStyle)

    fun resetStyle(recyclerView: RecyclerView)

}
