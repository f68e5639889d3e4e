/*
 * Hot-relaunches a live mini app for remote debugging, flagging a restart and setting a route name
 * before the relaunch.
 */
package com.zenlanex.smart.gzlminiapp.ide.impl

import androidx.annotation.Keep
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JSHelper
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import unnamed.PathUtils

@Keep
class GZLIDERemoteJSBridgeJavaApiImpl(
    miniApp: MiniApp?,
    jsHelper: JSHelper<Any, Any>
) : GZLIDEJSBridgeJavaApiImpl(miniApp, jsHelper) {

    override fun ideHotReLaunch() {
        if (this.miniApp == null || this.miniApp.getActivity() == null || this.miniApp.getActivity().isFinishing) {
            return
        }

        setRestarting(true)

        // The route name has to be in the start bundle before the relaunch call, which is given
        // this same mini app.
        this.miniApp.startParams.bundle.putString("routeName", "ideRemote2")
        PathUtils.relaunch(this.miniApp)
    }

}
