package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import java.util.HashMap

/**
 * 事件日志上报适配器接口
 * 负责事件和日志上报相关功能
 */
interface IEventLogReportAdapter {
    /**
     * 上报日志
     * @param eventName 事件名称
     * @param key 键
     * @param moduleName 模块名
     * @param logContent 日志内容
     * @param logLevel 日志级别
     * @param extra 额外信息
     */
    fun reportLog(eventName: String?, key: String?, moduleName: String?, logContent: String?, logLevel: String?, extra: String?)
    
    /**
     * 上报事件（使用Map）
     * @param eventName 事件名称
     * @param eventData 事件数据
     * @param extra 额外信息
     */
    fun reportEventMap(eventName: String, eventData: HashMap<*, *>, extra: Map<*, *>)
    
    /**
     * 上报事件属性
     * @param eventKey 事件键
     * @param eventObj 事件对象
     */
    fun reportEventAttrs(eventKey: String, eventObj: HashMap<*, *>, extra: Map<*, *>)
    /**
     * 事件上报（带Map参数）
     * @param key 事件key
     * @param value 参数map
     */
    fun event(key: String, value: Map<String, Any>)
    /**
     * 事件上报（带Map参数）
     * @param eventCode 事件key
     * @param param1,param2 上报事件code和参数
     */
    fun reportEventWithExtras(eventCode: String, param1: Map<*, *>, param2: Map<*, *>)
}
