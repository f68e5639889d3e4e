package com.calverex.smart.activator.core.kit.listener

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * 设备配网回调
 */
interface IThingDeviceActiveListener {
    /**
     * 设备搜索到
     * @param id 设备唯一id
     */
    fun onDeviceFound(id: String)

    /**
     * 设备丢失（即不再可被搜索到）
     * @param id 设备唯一id
     */
    fun onDeviceLost(id: String)

    /**
     * 配网失败
     * @param errBean 错误信息
     */
    fun onActiveError(errBean: ThingDeviceActiveErrorBean)

    /**
     * 配网过程中出现配网数量限制
     * @param limitBean 配网过程中出现配网数量限制内容
     */
    fun onActiveLimitReached(limitBean: ThingDeviceActiveLimitBean)

    /**
     * 配网成功
     * 成功的返回，会携带device
     */
    fun onActiveSuccess(deviceBean: DeviceBean)
}
