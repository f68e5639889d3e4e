/*
 * Stand-in for the home server's room store (server): rooms of each home are grouped by tag.
 * A request answers from the groups the server holds for the home and refreshes the local cache.
 */
package unnamed

import com.calverex.smart.family.base.IResponse
import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.family.bean.RoomGroupBean

class RoomRepository {
    fun getCachedRoomGroups(homeId: Long): List<RoomGroupBean> = cache[homeId] ?: emptyList()

    fun requestRoomGroups(homeId: Long, response: IResponse<ArrayList<RoomGroupBean>>) {
        val groups = server[homeId]
        if (groups == null) {
            response.onError("HOME_NOT_FOUND", "no home $homeId")
            return
        }
        cache[homeId] = ArrayList(groups)
        response.onSuccess(ArrayList(groups))
    }

    companion object {
        /** The groups the server holds per home id. */
        @JvmField
        val server = HashMap<Long, List<RoomGroupBean>>()
        private val cache = HashMap<Long, List<RoomGroupBean>>()

        /** The rooms of the current home, from the cached groups. */
        @JvmStatic
        fun getRoomList(): List<RoomBean> {
            val homeId = serviceOf<AbsFamilyService>()?.currentHomeId() ?: 0L
            return cache[homeId].orEmpty().flatMap { it.rooms.orEmpty().filterNotNull() }
        }
    }
}
