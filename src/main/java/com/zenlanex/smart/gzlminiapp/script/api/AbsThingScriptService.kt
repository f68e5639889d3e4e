/*
 * Declares the service that creates script interfaces, either for a panel device or group or for a
 * mini-app id, and reports the creation outcome through ThingScriptCreateCallback. Afterwards
 * callers can fetch a cached interface by its id, clear one context or all of them, and read the
 * script lifecycle.
 */
package com.zenlanex.smart.gzlminiapp.script.api

import unnamed.BaseService
import java.util.concurrent.ExecutionException

/**
 * 小程序脚本运行时服务的抽象基类
 */
abstract class AbsThingScriptService : BaseService() {
    /**
     * minicode to executable interface by deviceId.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    abstract fun scriptInterfaceForPanelMiniAppId(
        deviceId: String?,
        groupId: String?,
        container: Any?,
        env: Map<String, Any>?,
        callback: ThingScriptCreateCallback
    )

    /**
     * Script interface for the given miniAppId; the outcome goes to [callback].
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    abstract fun scriptInterfaceForMiniAppId(
        miniAppId: String,
        container: Any?,
        env: Map<String, Any>?,
        callback: ThingScriptCreateCallback
    )

    /**
     * The result is nullable, so callers must handle an id that has no cached interface.
     */
    abstract fun getCachedInterface(interfaceId: String): ThingScriptInterface?

    @Throws(InterruptedException::class, ExecutionException::class)
    abstract fun clearContext(interfaceId: String)

    @Throws(InterruptedException::class, ExecutionException::class)
    abstract fun clearAllContexts()

    /**
     * Get the script lifecycle
     */
    abstract val lifecycle: ThingScriptLifecycle
}
