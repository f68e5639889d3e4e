/*
 * Opens a device's home scenes screen from a DeviceScenesRouter bean and returns a RouteResult
 * wrapping a Boolean.
 */
package com.calverex.smart.scene.list.plug.api.home

import android.content.Context
import com.calverex.smart.scene.list.plug.api.home.bean.DeviceScenesRouter
import unnamed.RouteResult

interface IPlugSceneHomeRouter {
    fun openHomeScenes(context: Context, router: DeviceScenesRouter): RouteResult<Boolean>
}
