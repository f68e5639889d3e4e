/*
 * React Native module for testing the mini-program bridge: each method turns the JS arguments into
 * a map and answers through callbacks or a promise. A boolean fail or reject entry selects the
 * failure path; success responses carry ok = 1 and, in most methods, echo the input back. Some
 * methods never answer, to exercise calls that get no reply.
 */
package com.calverex.smart.rnplugin.trctminikitmockmanager

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

import unnamed.MapConverter

/**
 * 小程序 ReactNative 测试专用原生模块。
 *
 * 模块分间：
 * 1. data wrapper（echo）：覆盖 ReadableMap 序列化往返。
 * 2. callback invocation：覆盖 Callback 单/双调用、Promise resolve/reject。
 * 3. branch condition evaluation：通过入参 fail、reject 控制分支。
 * 4. API failure response：覆盖失败回调。
 */
class TRCTMiniKitMockManager(
    reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JS looks up this module by the name returned here.
     */
    override fun getName(): String = NAME

    /**
     * 调用 JS 成功回调；入参 fail 为 true 时调用失败回调。
     */
    @ReactMethod
    fun invokeSenderWithErrorBlock(params: ReadableMap?, success: Callback, failure: Callback) {

        // A null params becomes an empty map, so the check below just finds no flag.
        val input = params?.toHashMap().orEmpty()
        // Only a boolean true selects failure; a string "true" or a number goes to success.
        if (input["fail"] == true) {
            failure.invoke("RN method invoked failure callback")
            return
        }
        // Unlike the dual-callback method, success here returns just ok = 1 with no echo.
        val responseMap = Arguments.createMap().apply {
            putInt("ok", 1)
        }

        success.invoke(responseMap)
    }

    /**
     * 同时保留成功和失败两个 Callback，覆盖 JS bridge 的双 callback 调用形态。
     */
    @ReactMethod
    fun invokeDualSenderCallback(params: ReadableMap?, success: Callback, failure: Callback) {
        val input = params?.toHashMap().orEmpty()
        if (input["fail"] == true) {
            failure.invoke("RN method invoked failure callback")
            return
        }
        val responseMap = Arguments.createMap().apply {
            putInt("ok", 1)
            // The input map is converted back to a writable map so JS gets its own arguments
            // echoed.
            putMap("echo", MapConverter.toWritableMap(input))
        }
        success.invoke(responseMap)

    }

    /**
     * 验证 Promise resolve/reject 路径。
     */

    @ReactMethod
    fun invokePromise(params: ReadableMap?, promise: Promise) {
        val input = params?.toHashMap().orEmpty()
        if (input["reject"] == true) {
            // The same text serves as both the error code and the message.
            promise.reject("RN promise rejected", "RN promise rejected")
            return
        }
        val responseMap = Arguments.createMap().apply {
            putInt("ok", 1)
            putMap("echo", MapConverter.toWritableMap(input))
        }
        promise.resolve(responseMap)
    }

    /**
     * 通过单个 Callback 回显入参。
     */
    @ReactMethod
    fun echoSingleCallback(params: ReadableMap?,success: Callback){
        val responseMap = Arguments.createMap().apply {
            // With null params the echo is an empty map.
            putMap("echo", MapConverter.toWritableMap(params?.toHashMap() ?: mapOf()))
        }
        success.invoke(responseMap)
    }

    /**
     * 覆盖 bridge 不调用 callback 的情况。
     */
    @ReactMethod
    fun neverCallback(params: ReadableMap?,success: Callback){
        // Neither callback is ever invoked, so the JS side never hears back.
        return
    }

    @ReactMethod
    fun strictOneParam(value:String){
        return
    }

    @ReactMethod
    fun noopNone(params: ReadableMap?) {
        return
    }

    companion object {
        private const val NAME = "TRCTMiniKitMockManager"
    }
}
