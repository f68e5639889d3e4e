/*
 * Builds the RN Callback objects handed to native abilities called from the mini-app script
 * runtime. Each callback serializes its arguments to JSON and reports them to the native result
 * callback, picking onFail or onSuccess by the callback's position. When the mini-app has a script
 * executor, the same arguments are also converted and passed to the script function on that
 * executor's thread before the result callback fires.
 */
package com.zenlanex.smart.gzlminiapp.miniapp_rnbridge

import com.alibaba.fastjson.JSON
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback2
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JSHelper
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import unnamed.CallbackArgConverter
import unnamed.Logger

/**
 * 构造 RN [Callback]：回调参数转为 JSON 后通知 [IGZLResultCallback2]；
 * 若小程序有脚本执行线程，则在该线程上同时把参数转发给脚本回调
 */
class ScriptRuntimeRNBridgeCore<R, V> @Throws(ClassNotFoundException::class) constructor(
    miniApp: MiniApp,
    jsHelper: JSHelper<R, V>
) : RNBridgeBase<R, V>(miniApp, jsHelper) {

    companion object {
        private const val TAG = "ScriptRuntimeRNBridgeCore"
    }

    override fun buildCallbackParameter(
        v8Param: Any,
        paramIndex: Int,
        parameterTypes: Array<Class<*>>,
        callbackParamIndices: List<Int>,
        rnApiResultCallback: IGZLResultCallback2<String>
    ): Callback {
        // Position of this parameter among the callback parameters, or -1 if absent; for example,
        // indices [2, 3] with paramIndex 3 give 1, which later selects onFail.
        val callbackIndex = callbackParamIndices.indexOf(paramIndex)
        return Callback { scriptArgs ->
            val rt = miniApp.getScriptExecutor()
            // Without an executor nothing reaches the script; only the native result callback is
            // notified, on the calling thread.
            if (rt == null) {
                val json = scriptRuntimeCallbackArgsToJson(scriptArgs)
                if (json != null) {
                    // Only the second of two or more callbacks is the failure path, and a lone
                    // callback always reports success; a null JSON notifies neither side.
                    if (callbackParamIndices.size >= 2 && callbackIndex == 1) {
                        rnApiResultCallback.onFail(json)
                    } else {
                        rnApiResultCallback.onSuccess(json)
                    }
                }
                return@Callback
            }
            rt.post {
                val json = scriptRuntimeCallbackArgsToJson(scriptArgs)
                val scriptRuntime = runtime
                val cbValues = CallbackArgConverter
                    .convert(scriptArgs, scriptRuntime, jsHelper)
                    .toArray()
                // A failing script call is logged and swallowed, so the result callback below
                // still runs.
                try {
                    jsHelper.callFunction(scriptRuntime, v8Param, *cbValues)
                } catch (e: Exception) {
                    Logger.e(TAG, "Callback V8 forward failed: " + e.message, null)
                }
                if (json != null) {
                    if (callbackParamIndices.size >= 2 && callbackIndex == 1) {
                        rnApiResultCallback.onFail(json)
                    } else {
                        rnApiResultCallback.onSuccess(json)
                    }
                }
            }
        }
    }

    /**
     * A single argument is serialized on its own rather than wrapped in a list, so one map {a:1}
     * yields {"a":1}.
     */
    private fun jsonStringForSingleCallbackArg(a0: Any?): String? {
        return when (a0) {
            is ReadableMap -> JSON.toJSONString(a0.toHashMap())
            is ReadableArray -> JSON.toJSONString(a0.toArrayList())
            null -> null
            else -> JSON.toJSONString(a0)
        }
    }

    /**
     * Turns RN containers into plain Java collections that fastjson can serialize; every other
     * value passes through unchanged.
     */
    private fun normalizeCallbackArgForJson(arg: Any?): Any? {
        if (arg == null) return null
        return when (arg) {
            is ReadableMap -> arg.toHashMap()
            is ReadableArray -> arg.toArrayList()
            is String, is Number, is Boolean -> arg
            else -> arg
        }
    }

    /**
     * Returns null for null or empty arguments and on any serialization error; several arguments
     * become a JSON array, so "x" and 1 give ["x",1].
     */
    private fun scriptRuntimeCallbackArgsToJson(args: Array<out Any?>?): String? {
        if (args.isNullOrEmpty()) return null
        return try {
            if (args.size == 1) {
                jsonStringForSingleCallbackArg(args[0])
            } else {
                val list = ArrayList<Any?>(args.size)
                for (a in args) {
                    list.add(normalizeCallbackArgForJson(a))
                }
                JSON.toJSONString(list)
            }
        } catch (e: Exception) {
            Logger.w(TAG, "scriptRuntimeCallbackArgsToJson: " + e.message)
            null
        }
    }
}
