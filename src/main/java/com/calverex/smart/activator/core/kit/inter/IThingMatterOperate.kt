/*
 * Matter operations: a support check, parsing a QR code into a nullable SetupPayload, connecting
 * from a ConnectDeviceBuilder, handling the ConnectResult through a callback, and setting a node's
 * online state by mesh and node id.
 */
package com.calverex.smart.activator.core.kit.inter

import com.calverex.sdk.matter.activator.SetupPayload
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder
import com.calverex.smart.sdk.bean.ConnectResult
import unnamed.MatterConnectCallback

interface IThingMatterOperate {
    fun isMatterSupported(): Boolean

    fun parseSetupPayload(qrCode: String): SetupPayload?

    fun connectDevice(builder: ConnectDeviceBuilder)

    fun handleConnectResult(config: ConnectResult, callback: MatterConnectCallback)

    fun updateDeviceState(meshId: Long, nodeId: Long, online: Boolean)
}
