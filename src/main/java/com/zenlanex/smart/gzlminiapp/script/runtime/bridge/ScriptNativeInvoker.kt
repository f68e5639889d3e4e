package com.zenlanex.smart.gzlminiapp.script.runtime.bridge

import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JSHelper
import com.thing.smart.v8.V8
import unnamed.ScriptTarget
import java.util.concurrent.ExecutorService
import kotlin.jvm.functions.Function1

/**
 * Invokes native abilities on behalf of scripts.
 */
interface ScriptNativeInvoker {

    /**
     * Invoke ability synchronously.
     */
    @Throws(IllegalAccessException::class, InterruptedException::class)
    fun invokeSync(
        target: ScriptTarget, name: String, data: String,
        args: List<*>, jsHelper: JSHelper<*, *>?, v8: V8?, executor: ExecutorService?
    ): String

    /**
     * Invoke ability asynchronously; onSuccess/onFail are success/failure callbacks.
     */
    fun invokeAsync(
        target: ScriptTarget,
        name: String,
        data: String,
        options: Map<*, *>?,
        onSuccess: Function1<String?, *>,
        onFail: Function1<String?, *>
    )
}
