package com.calverex.smart.activator.core.kit.listener

import unnamed.AttestationResult

/**
 * 三方Matter设备配网扩展
 */
interface IThingMatterThirdPartDeviceActiveExt : IThingDeviceActiveListener {
    /**
     * 设备认证结果回调
     */
    fun onAttestationResult(result: AttestationResult)

    /**
     * 设备认证失败回调
     */
    fun onDeviceAttestationFailed(deviceId: Long, nodeId: Long, errorCode: Int)
}
