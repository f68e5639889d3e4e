/*
 * A row of the room selector: a group header or a room.
 */
package unnamed

import com.calverex.smart.family.bean.RoomBean

sealed class RoomListItem {
    class Header(val title: String) : RoomListItem()
    class Room(val room: RoomBean) : RoomListItem()
}
