package com.calverex.smart.dp.parser.api

import unnamed.DpSwitchInfo

/**
 * 设备 dp parser
 */
interface IDeviceDpParser {

    /**
     * 全部 dp 集合
     */
    fun getDpParsers(): List<IDpParser<Any>>

    /**
     * 属性 dp
     */
    fun getPropertyParsers(): List<IDpParser<Any>>

    /**
     * 事件 dp
     */
    fun getEventParsers(): List<IDpParser<Any>>

    /**
     * 总开关 dp
     */
    fun getSwitchDp(): DpSwitchInfo?
}
