/*
 * A device that a pairing scan found: its unique id, name and icon, the ways it can be paired and
 * the kinds of scan that found it.
 */
package com.calverex.smart.activator.core.kit.bean

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum
import unnamed.ActivatorType

class ThingActivatorScanDeviceBean(val uniqueId: String) {
    var name: String? = null
    var icon: String? = null
    var supprotActivatorTypeList: List<ActivatorType> = emptyList()
    var matterDeviceType: MatterDeviceTypeEnum? = null
    var scanDeviceTypeList: List<String> = emptyList()
    var supportProductReplace = false
}
