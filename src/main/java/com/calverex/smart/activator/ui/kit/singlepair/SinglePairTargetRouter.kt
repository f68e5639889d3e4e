/*
 * Decides whether a scanned device can go through single-device pairing and, if it can, schedules
 * the pairing task on the main thread. resolveTarget filters the device by its scan types and
 * activator types and sorts it into a Target. route then posts a SinglePairRouteTask at once for a
 * local gateway, or first asks the device about 5G support and posts the task once that answer
 * arrives. The caller's guard and callback are only passed through to the task.
 */
package com.calverex.smart.activator.ui.kit.singlepair

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.utils.hasBleScanData
import com.calverex.smart.activator.core.kit.utils.isSupport4GActive
import com.calverex.smart.activator.core.kit.utils.isSupportBeaconWifiActive
import com.calverex.smart.activator.core.kit.utils.isSupportBleWiredActive
import com.calverex.smart.activator.core.kit.utils.isSupportObtainWifiListBeforeActive
import com.calverex.smart.activator.core.kit.utils.isSupportPlugPlayActive
import com.calverex.smart.activator.core.kit.utils.querySupport5GByAuthProperty
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum
import unnamed.ActivatorType
import unnamed.ScanStopCallback
import unnamed.SinglePairRouteTask

internal object SinglePairTargetRouter {

    interface RouteGuard {
        fun canProceed(): Boolean
    }

    interface RouteCallback {
        fun onResult(success: Boolean)
    }

    data class Target(
        val device: ThingActivatorScanDeviceBean,
        val deviceType: String,
        val supportPlugplay: Boolean,
        val supportEnternet: Boolean,
        val support4GActive: Boolean,
        val supportScanWiFi: Boolean,
        val isBeaconWiFi: Boolean,
    )


    /**
     * Returns false only when resolveTarget rejects the device; in that case nothing is posted and
     * the callback is never handed on. True means a task was posted, or will be once the 5G query
     * answers, so the pairing outcome arrives later through the task.
     */
    @JvmStatic
    @JvmOverloads
    fun route(
        context: Context,
        device: ThingActivatorScanDeviceBean,
        callback: RouteCallback? = null,
        guard: RouteGuard? = null,
    ): Boolean {
        val target = resolveTarget(device) ?: return false
        // 本地网关直接路由，不查询 5G 支持
        if (target.deviceType == "localGateway") {
            // Posting through a main-looper Handler makes the task run on the UI thread; a local
            // gateway always gets support5G as false.
            Handler(Looper.getMainLooper()).post(
                SinglePairRouteTask(context, guard, callback, device, target, false)
            )
            return true
        }
        /**
         * The post happens inside the query's callback, so route returns before support5G is
         * known, and the task runs on the main thread whichever thread the answer comes from.
         */
        device.querySupport5GByAuthProperty { support5G ->
            Handler(Looper.getMainLooper()).post(
                SinglePairRouteTask(context, guard, callback, device, target, support5G)
            )
        }
        return true
    }

    /**
     * Returns null for an empty uniqueId, for a device with no local gateway scan, no Wi-Fi Matter
     * discovery and no BLE scan data, for any BLE_CAT1 device, and for a device with none of the
     * listed pairing capabilities.
     */
    private fun resolveTarget(device: ThingActivatorScanDeviceBean): Target? {
        if (device.uniqueId.isEmpty()) return null
        val activatorTypeList = device.supprotActivatorTypeList
        val isSingleBle = activatorTypeList.contains(ActivatorType.SINGLE_BLE)
        val isMatterDevice =
            activatorTypeList.contains(ActivatorType.MATTER_DISCOVERY) &&
                    device.matterDeviceType == MatterDeviceTypeEnum.WIFI
        val containsLocalGateway = device.scanDeviceTypeList.contains(ScanStopCallback.LOCAL_GATEWAY)
        val canHandle =
            containsLocalGateway ||
                    isMatterDevice ||
                    hasBleScanData(device)
        if (!canHandle) {
            return null
        }
        // BLE_CAT1 is rejected even when the device passed the checks above.
        if (activatorTypeList.contains(ActivatorType.BLE_CAT1)) {
            return null
        }

        val support5GScan = isSupportObtainWifiListBeforeActive(device)
        val support4G = isSupport4GActive(device)
        val supportEthernet = isSupportBleWiredActive(device)
        val supportPlugPlay = isSupportPlugPlayActive(device)
        val beaconWifi = isSupportBeaconWifiActive(device)
        val pairActive =
            isSingleBle ||
                    isMatterDevice ||
                    containsLocalGateway ||
                    device.supportProductReplace ||
                    supportPlugPlay ||
                    supportEthernet ||
                    support4G ||
                    support5GScan ||
                    activatorTypeList.contains(ActivatorType.BLE_WIFI) ||
                    activatorTypeList.contains(ActivatorType.BLE_WIFI_BLE_FIRST) ||
                    activatorTypeList.contains(ActivatorType.MULT_MODE) ||
                    activatorTypeList.contains(ActivatorType.REPLACE_PID_MULT_MODE) ||
                    activatorTypeList.contains(ActivatorType.BLE_WIRED)
        if (!pairActive) {
            return null
        }
        // The order sets precedence: a device with both supportProductReplace and SINGLE_BLE
        // becomes pidReplace, and a Wi-Fi Matter device that is also a local gateway becomes
        // matter, so route still queries 5G for it.
        val deviceType = when {
            device.supportProductReplace -> "pidReplace"
            isSingleBle -> "bleSingle"
            isMatterDevice -> "matter"
            containsLocalGateway -> "localGateway"
            else -> "bleDual"
        }
        return Target(
            device = device,
            deviceType = deviceType,
            supportPlugplay = supportPlugPlay,
            supportEnternet = supportEthernet,
            support4GActive = support4G,
            supportScanWiFi = support5GScan,
            isBeaconWiFi = beaconWifi,
        )
    }
}
