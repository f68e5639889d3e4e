/*
 * Abstract BaseService for inspection: it reports whether inspecting is active and whether its
 * switch is on, and starts or stops inspecting.
 */
package com.zenlanex.smart.gzlminiapp.core.api.debug

import unnamed.BaseService

abstract class AbsMiniAppInspectService : BaseService() {

    /**
     * 本地调试
     * isInspecting
     */
    abstract fun isInspecting(): Boolean

    /**
     * startInspect
     */
    abstract fun startInspect()

    /**
     * stopInspect
     */
    abstract fun stopInspect()

    /**
     * 调试开关是否开启
     */
    abstract fun isInspectEnabled(): Boolean

}
