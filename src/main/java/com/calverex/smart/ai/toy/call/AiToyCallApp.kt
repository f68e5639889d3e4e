/*
 * Routes two targets for AI toy calls. "ai_toy_rtc" turns a pushed call into an incoming-call
 * message for the call module, and "ai_toy_call" opens AiToyCallActivity for a call. For the push
 * target, the ThingCall comes from the "thing_call" parcelable, or else from a URL-encoded JSON
 * "param" string via parseFromParam, and the event comes from "thing_call_event". Only the CALL
 * event is acted on, and every failure is logged and returns without throwing.
 */
package com.calverex.smart.ai.toy.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.calverex.smart.ai.toy.call.ui.AiToyCallActivity
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallEvent
import com.calverex.smart.call.module.api.bean.ThingCallType
import com.calverex.smart.thingmodule_annotation.ThingRouter
import java.net.URLDecoder
import java.util.LinkedHashMap
import unnamed.AbsRouteApp
import unnamed.CallModuleHolder
import unnamed.FailureCallback
import unnamed.SuccessCallback

@ThingRouter
class AiToyCallApp : AbsRouteApp() {
    private val TAG: String = "AiToyCall_App"

    override fun route(
        context: Context?,
        target: String?,
        bundle: Bundle?,
        i: Int
    ) {
        L.i("CallModuleTAG", "$TAG route target=$target")

        // Targets other than the two handled strings, including a null target, are only logged.
        when (target) {
            "ai_toy_rtc" -> {
                // 优先从 extras 获取 ThingCall
                var thingCall: ThingCall? = bundle?.getParcelable("thing_call")
                // An absent event string is passed as an empty string, and the fallback below
                // overrides the event only when it is UNKNOWN.
                var thingCallEvent = ThingCallEvent.from(bundle?.getString("thing_call_event") ?: "")

                if (thingCall == null) {
                    // fallback: 解析 param（JSON 字符串）
                    L.w("CallModuleTAG", "$TAG thingCall is null, fallback to parse param")
                    thingCall = parseFromParam(bundle)
                    // The CALL default applies only to a call rebuilt from param; a parcelable
                    // call with an unknown event reaches the else branch and is ignored.
                    if (thingCall != null && thingCallEvent == ThingCallEvent.UNKNOWN) {
                        // 无法确定 event，默认 CALL（来电）
                        thingCallEvent = ThingCallEvent.CALL
                    }
                }

                if (thingCall == null) {
                    L.e("CallModuleTAG", "$TAG routePush failed: thingCall still null")
                    return
                }

                when (thingCallEvent) {
                    ThingCallEvent.CALL -> {
                        // 来电推送：交给 thin-call-module 处理
                        CallModuleHolder.init()
                        L.i("CallModuleTAG", "$TAG routePush callIn sessionId=${thingCall.sessionId}")
                        val failureCallback = FailureCallback(this)
                        L.i("CallModuleTAG", "AiToyCall_Module callIn sessionId=${thingCall.sessionId}")
                        CallModuleHolder.callModule.value?.receiveCallMessage(
                            thingCall,
                            SuccessCallback,
                            failureCallback
                        )
                    }

                    else -> {
                        // 其他事件不处理
                    }
                }
            }

            "ai_toy_call" -> {
                // The panel route needs a non-null context and a parcelable call; unlike the push
                // route, it has no param fallback.
                if (context == null) {
                    L.e("CallModuleTAG", "$TAG routePanel failed: context is null")
                    return
                }
                val thingCall: ThingCall? = bundle?.getParcelable("thing_call")
                if (thingCall == null) {
                    L.e("CallModuleTAG", "$TAG routePanel failed: thingCall is null")
                    return
                }
                L.i("CallModuleTAG", "$TAG routePanel AiToyCallActivity sessionId=${thingCall.sessionId}")
                val intent = Intent(context, AiToyCallActivity::class.java).apply {
                    // NEW_TASK is needed so the activity can be started from a non-Activity
                    // context such as the application context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("thing_call", thingCall)
                }
                context.startActivity(intent)
            }

            else -> {
                L.w("CallModuleTAG", "$TAG route unknown target=$target, ignore")
            }
        }
    }

    /**
     * 从 Router param（JSON 字符串）解析 ThingCall
     *
     * param JSON 字段：appDeviceId, callType, curId, targetId, sessionId, timeout, extra
     */
    private fun parseFromParam(bundle: Bundle?): ThingCall? {
        // A missing "param" returns null, and any exception from decoding or parsing, such as
        // malformed JSON, is logged and also yields null.
        return try {
            val paramJson = bundle?.getString("param") ?: return null
            // param is URL-decoded before parsing, so "%7B%22sessionId%22%3A%22s1%22%7D" becomes
            // {"sessionId":"s1"}.
            val decodedParam = URLDecoder.decode(paramJson, "UTF-8")

            L.i("CallModuleTAG", "$TAG ${"parseFromParam param=${decodedParam}"}")
            JSON.parseObject(decodedParam).let { json ->
                // extra 只保留非 null 的值
                val extra: Map<String, Any> = json.getJSONObject("extra")?.let { extraJson ->
                    val map = LinkedHashMap<String, Any>()
                    for (key in extraJson.keys) {
                        val value = extraJson[key]
                        if (value != null) {
                            map[key!!] = value
                        }
                    }
                    map
                } ?: emptyMap()
                // Missing string fields become "", and getIntValue and getLongValue give 0 for an
                // absent callType or timeout, so {"sessionId":"s1"} produces a call with timeout 0
                // and ThingCallType.from(0).
                ThingCall(
                    json.getString("appDeviceId") ?: "",
                    ThingCallType.from(
                        json.getIntValue(
                            "callType"
                        )
                    ),
                    json.getString("curId") ?: "",
                    json.getString("targetId") ?: "",
                    json.getString("sessionId") ?: "",
                    json.getLongValue("timeout"),
                    extra
                )
            }
        } catch (e: Exception) {
            L.e("CallModuleTAG", "$TAG ${"parseFromParam error: ${e.message}"}")
            null
        }
    }
}
