/*
 * Declares leveled logging from format strings, error logging with an exception, a per-category
 * enable check, and an assert whose message comes from a lambda.
 */
package com.zenlanex.smart.gzlminiapp.core.api.utils

import unnamed.LogCategory

/**
 * 日志模块
 */
interface Loggable {

    fun logE(fmt: String)
    fun logW(fmt: String)
    fun logI(fmt: String)
    fun logD(fmt: String)
    fun logV(fmt: String)
    fun logE(error: Exception, fmt: String)

    /**
     * 通过分类判断是否启动日志
     */
    fun isEnabled(category: LogCategory): Boolean
    fun assert(condition: Boolean, message: () -> String)

}
