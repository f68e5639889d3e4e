/*
 * Stand-in for the server's panel device store (server): the devices a panel can show, and the
 * saved device order of each panel group. Saving fails for an unknown group (id not above 0) or
 * an unknown device.
 */
package unnamed

import com.calverex.smart.home.adv.api.bean.PanelDeviceItemUIBean

class PanelDeviceManagementRepository {
    fun panelDevices(): List<PanelDeviceItemUIBean> =
        devices.map { PanelDeviceItemUIBean(it.panelDeviceId, it.name, it.roomId) }

    /** Saves the order of group groupId; returns null, or the error message. */
    fun updateOrder(groupId: Long, deviceIds: List<String>): String? {
        if (groupId <= 0) return "group $groupId not found"
        val unknown = deviceIds.firstOrNull { id -> devices.none { it.panelDeviceId == id } }
        if (unknown != null) return "device $unknown not found"
        orders[groupId] = ArrayList(deviceIds)
        return null
    }

    companion object {
        @JvmField
        val devices = ArrayList<PanelDeviceItemUIBean>()

        @JvmField
        val orders = HashMap<Long, List<String>>()
    }
}
