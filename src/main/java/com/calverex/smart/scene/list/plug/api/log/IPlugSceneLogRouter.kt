/*
 * Opens two scene-log screens, a single log detail and the scene log, each described by its own
 * router bean and returning a Boolean RouteResult.
 */
package com.calverex.smart.scene.list.plug.api.log

import android.content.Context
import com.calverex.smart.scene.list.plug.api.log.bean.LogDetailRouter
import com.calverex.smart.scene.list.plug.api.log.bean.SceneLogRouter
import unnamed.RouteResult

interface IPlugSceneLogRouter {
    fun openLogDetail(context: Context, router: LogDetailRouter): RouteResult<Boolean>

    fun openSceneLog(context: Context, router: SceneLogRouter): RouteResult<Boolean>
}
