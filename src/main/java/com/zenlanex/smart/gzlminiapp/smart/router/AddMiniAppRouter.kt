/*
 * Forwards route requests to the OnRouterListener from RouterHub's adapters, passing on the
 * context, bundle and request code but not the target.
 */
package com.zenlanex.smart.gzlminiapp.smart.router

import android.content.Context
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.OnRouterListener
import com.calverex.smart.thingmodule_annotation.ThingRouter
import unnamed.AbsRouteApp
import unnamed.RouterHub

@ThingRouter
class AddMiniAppRouter : AbsRouteApp() {
    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        var listener: OnRouterListener? = null
        // A failed lookup is only printed, and with no listener the route does nothing.
        try {
            listener = RouterHub.instance.adapters.getRouterListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (listener != null) {
            listener.onRoute(context, bundle, requestCode)
        }
    }
}
