/*
 * Routes requests for the Honor push channel: the "action" value in the extras selects registering
 * or unregistering a token. Token results go to the callback objects handed to the Honor client.
 */
package com.calverex.smart.push.honor

import android.content.Context
import android.os.Bundle

import com.hihonor.push.sdk.HonorPushClient
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.pushcenter.error.PushErrorCodeEnum
import com.calverex.smart.pushcenter.error.PushExceptionStatHelper
import com.calverex.smart.thingmodule_annotation.ThingRouter

import unnamed.AbsRouteApp
import unnamed.AppContextHolder
import unnamed.DeleteTokenCallback
import unnamed.GetTokenCallback

@ThingRouter
class HonorPushApp : AbsRouteApp() {
    @JvmField
    val logTag: String = "Push-HonorPushApp"

    override fun route(context: Context?, key: String?, extras: Bundle?, flags: Int) {
        val action = extras?.getString("action")
        L.i(logTag, action)
        // Checked before any action, so on an unsupported device the method only logs an error and
        // returns.
        val supportHonor = HonorPushClient.getInstance().checkSupportHonorPush(context)
        if (!supportHonor) {
            L.e(logTag, "No support honor push")
            return
        }

        if ("register" == action) {
            // The client is initialised with the application context before a token is requested.
            HonorPushClient.getInstance().init(AppContextHolder.getAppContext(), false)
            try {
                HonorPushClient.getInstance().getPushToken(GetTokenCallback())
            }catch (e : Exception) {
                L.e("Push-HonorPushManager", e.message)
                L.e("Push-HonorPushManager", "getToken failed, $e")
                // Failures are logged and reported under ERROR_CODE_110028 rather than rethrown.
                PushExceptionStatHelper.statException(PushErrorCodeEnum.ERROR_CODE_110028.errorCode, e.message, null)
            }
        } else if ("unregister" == action) {
            try {
                // Unregistering skips init and only prints a failure; any other action does
                // nothing.
                HonorPushClient.getInstance().deletePushToken(DeleteTokenCallback())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
