/*
 * Answer of the adaptive scene query for one room of one home.
 */
package unnamed

import com.calverex.smart.android.common.utils.L

class AutoAdaptCallback(val homeId: Long, val roomId: Long) : SceneQueryCallback {
    var finished = false

    override fun onFinished() {
        finished = true
        L.i("RoomRelationAutoAdapt", "autoAdapt finished homeId=$homeId roomId=$roomId")
    }
}
