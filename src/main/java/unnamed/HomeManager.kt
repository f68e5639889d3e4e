/*
 * The current home, as the family service knows it, and the entry to the room management of that home.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.calverex.smart.commonbiz.api.family.AbsFamilyService

object HomeManager {
    /** Handed the result of the room management screen that openRoomManage opened last. */
    @JvmField
    var roomManageCallback: RoomManageCallback? = null

    @JvmStatic
    fun getCurrentHomeId(): Long =
        (ServiceLocator.findService(AbsFamilyService::class.java.name) as AbsFamilyService?)?.currentHomeId() ?: 0L

    @JvmStatic
    fun openRoomManage(context: Context, callback: RoomManageCallback) {
        roomManageCallback = callback
        RouteNavigator.route(context, "room_manage", Bundle().apply { putLong("homeId", getCurrentHomeId()) }, 0)
    }
}
