/*
 * Activation listener that also reports scan failures with a code and message.
 */
package com.calverex.smart.activator.core.kit.listener

interface IThingDeviceActiveScanListener : IThingDeviceActiveListener {
    /**
     * 扫描失败
     * @param code 错误码
     */
    fun onScanError(code: Int, msg: String)
}
