/*
 * Declares camera behaviour-log reporting as abstract members of a BaseService, for a concrete
 * subclass to supply. CameraEventSelectedTrack looks it up in ServiceLocator by this class's name
 * and sends its logs through sendCommonEventLog. Most senders take a string-keyed map of event
 * parameters.
 */
package com.calverex.smart.ipc.panel.api

import com.calverex.smart.ipc.panel.api.bean.TrackEventIn
import com.calverex.smart.ipc.panel.api.bean.TrackEventOut
import unnamed.BaseService

/**
 *  摄像头行为日志接口类
 *
 */

abstract class AbsCameraEventReportService : BaseService() {
    /**
     * Answers by a type string; removeTrackEvent works on the same strings.
     */
    abstract fun containsEvent(type: String): Boolean
    /**
     * Accepts any number of type strings in one call, including none.
     */
    abstract fun removeTrackEvent(vararg type: String)

    /**
     * 输入事件
     * @param event TrackEventIn
     */
    abstract fun trackEventIn(event: TrackEventIn)

    /**
     * 输出事件
     * @param event TrackEventOut
     */
    abstract fun trackEventOut(event: TrackEventOut)

    /**
     * 上报 VAS 统计事件
     */
     abstract fun sendVASStatEvent(map: Map<String, Any>)

    /**
     * 上报精彩时刻事件
     */
     abstract fun sendWonderfulTimeEvent(map: Map<String, Any>)

    /**
     * 上报 43 推送统计事件
     */
     abstract fun send43PushStatEvent(map: Map<String, Any>)

    /**
     * 上报 43 推送接收统计事件
     */
     abstract fun send43ReceiveStatEvent(map: Map<String, Any>)

    /**
     * 上报 43 推送成功统计事件
     */
     abstract fun send43SuccessStatEvent(map: Map<String, Any>)

    /**
     * 上报 43 推送失败统计事件
     */
     abstract fun send43FailStatEvent(map: Map<String, Any>)

    /**
     * 上报面板入口日志
     */
    abstract fun sendEntryReportLog(map: Map<String, Any>)

    /**
     * 设备行为日志通用上报接口。
     *
     * @param eventId 事件 ID
     * @param map 事件参数
     */
    abstract fun sendCommonEventLog(eventId: String, map: Map<String, Any>)

}
