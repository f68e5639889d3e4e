/*
 * Declares leveled logging from format strings, error logging with an exception, a per-level
 * enable check, and an assert that logs its lambda's message as an error when the condition fails.
 */
package com.zenlanex.smart.gzlminiapp.core.api.utils

import unnamed.LogLevel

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
    fun isEnabled(level: LogLevel): Boolean
    fun assert(condition: Boolean, message: () -> String) {
        if (!condition) logE(message())
    }

}
