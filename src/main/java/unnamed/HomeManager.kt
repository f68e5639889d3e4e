/*
 * The current home: kept in the app's preferences so that a launch starts from the home it last
 * had, and the entry to the room management of that home.
 */
package unnamed

import android.content.Context
import android.os.Bundle

object HomeManager {
    private const val PREFS = "home_manager"
    private var currentHomeId = 0L

    /** Handed the result of the room management screen that openRoomManage opened last. */
    @JvmField
    var roomManageCallback: RoomManageCallback? = null

    @JvmStatic
    fun getCurrentHomeId(): Long = currentHomeId

    @JvmStatic
    fun setCurrentHomeId(homeId: Long) {
        currentHomeId = homeId
        AppContextHolder.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putLong("current_home_id", homeId).apply()
    }

    @JvmStatic
    fun restoreCurrentHome() {
        currentHomeId = AppContextHolder.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getLong("current_home_id", 0L)
    }

    @JvmStatic
    fun openRoomManage(context: Context, callback: RoomManageCallback) {
        roomManageCallback = callback
        RouteNavigator.route(context, "room_manage", Bundle().apply { putLong("homeId", currentHomeId) }, 0)
    }
}
