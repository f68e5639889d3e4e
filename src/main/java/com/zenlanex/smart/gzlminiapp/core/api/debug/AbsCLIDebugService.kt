/*
 * Abstract BaseService for the debug switch: it reports whether debugging is on, starts, stops or
 * resets debug mode, and attaches or detaches the debugger.
 */
package com.zenlanex.smart.gzlminiapp.core.api.debug

import unnamed.BaseService

abstract class AbsCLIDebugService : BaseService() {

    /**
     * 是否调试开启
     */
    abstract fun isEnabled(): Boolean

    /**
     * 开启调试模式
     */
    abstract fun startDebug()

    /**
     * 停止调试模式
     */
    abstract fun stopDebug()

    /**
     * attach SDK
     */
    abstract fun attachDebugger()

    /**
     * detach SDK
     */
    abstract fun detachDebugger()

    /**
     * 重置调试状态
     */
    abstract fun resetDebug()

}
