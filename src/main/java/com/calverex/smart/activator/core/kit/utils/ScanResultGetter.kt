/*
 * Looks up ScanCache by unique id, returning either a Matter discovery or a scanned device bean.
 * Both methods return null for an empty id without touching the cache. Both key the lookup with a
 * ThingActivatorScanDeviceBean built from the id, not with the raw string.
 */
package com.calverex.smart.activator.core.kit.utils

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.sdk.bean.ThingMatterDiscovery
import unnamed.ScanCache

object ScanResultGetter {

    @JvmStatic
    fun getMatterDiscoveryByUniqueId(uniqueId: String): ThingMatterDiscovery? {
        if (uniqueId.isEmpty()) {
            return null
        }
        return with(ScanCache) {
            matterDiscoveries[ThingActivatorScanDeviceBean(uniqueId).uniqueId]
        }
    }

    @JvmStatic
    fun getScanDeviceBeanByUniqueId(uniqueId: String): ScanDeviceBean? {
        if (uniqueId.isEmpty()) {
            return null
        }
        return with(ScanCache){
            // The safe call yields null when the cache has no entry for this id.
            findDiscoverDeviceData(ThingActivatorScanDeviceBean(uniqueId))
        }?.scanDeviceBean
    }
}
