/*
 * Router entry point that handles a single service name. For that name it runs the panel device
 * management route task with the caller's context and extras, and it ignores every other name.
 */
package com.calverex.smart.device.list.management.panel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.calverex.smart.thingmodule_annotation.ThingRouter
import unnamed.AbsRouteApp
import unnamed.PanelDeviceManagementRouteTask
import unnamed.RouteTaskRunner

@ThingRouter
class PanelDeviceManagerApp : AbsRouteApp() {
   override fun route(context: Context?, service: String?, extras: Bundle?, flags: Int) {
    // A null context with this service name throws at context!!. Extras are passed on as given,
    // even when null.
    if (TextUtils.equals(service, "panel_device_management")) {
            RouteTaskRunner.run(
                context!!,
                PanelDeviceManagementRouteTask(context, extras)
            )
        }
    }
}
