/*
 * What the pairing scans found, by device unique id: Matter discoveries and BLE scan data.
 */
package unnamed

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.sdk.bean.ThingMatterDiscovery

object ScanCache {
    val matterDiscoveries = HashMap<String, ThingMatterDiscovery>()
    val discoverDevices = HashMap<String, DiscoverDeviceData>()

    fun findDiscoverDeviceData(bean: ThingActivatorScanDeviceBean): DiscoverDeviceData? = discoverDevices[bean.uniqueId]

    class DiscoverDeviceData(val scanDeviceBean: ScanDeviceBean?)
}
