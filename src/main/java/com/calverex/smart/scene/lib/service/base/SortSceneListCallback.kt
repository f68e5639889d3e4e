/*
 * Adapts a Business.ResultListener for a scene-list sort request to an optional
 * IResultCallback<Boolean>. On success it forwards the result value cast to Boolean, and on
 * failure it forwards the response's error code and message. If no callback was supplied, neither
 * path reports anything.
 */
package com.calverex.smart.scene.lib.service.base

import com.ai.ct.Tz
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback

class SortSceneListCallback(
    private val callback: IResultCallback<Boolean>?
) : Business.ResultListener<Any?> {


    override fun onSuccess(
        response: BusinessResponse?,
        updateSceneExtCondition: Any?,
        removeStatusCondition: String?
    ) {
        // The non-null cast throws if the result is null or not a Boolean, so reportSuccess is not
        // reached in that case.
        reportSuccess(response, updateSceneExtCondition as Boolean, removeStatusCondition)
    }

    override fun onFailure(
        response: BusinessResponse?,
        updateSceneExtCondition: Any?,
        removeStatusCondition: String?
    ) {
        reportFailure(response, updateSceneExtCondition as Boolean?, removeStatusCondition)
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.b(0)
    }

    fun reportFailure(
        response: BusinessResponse?,
        updateSceneExtCondition: Boolean?,
        removeStatusCondition: String?
    ){
        // A null response passes null for both code and message, and the Boolean and string
        // arguments are not used here.
        callback?.onError(response?.errorCode,response?.errorMsg)
    }

    fun reportSuccess(
        response: BusinessResponse?,
        updateSceneExtCondition: Boolean,
        removeStatusCondition: String?
    ){
        callback?.onSuccess(updateSceneExtCondition)
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
    }

}
