/* The IDE debugger's JS bridge API object for a mini-app; restarting marks a hot relaunch in progress. */
package com.zenlanex.smart.gzlminiapp.ide.impl

import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JSHelper
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

open class GZLIDEJSBridgeJavaApiImpl(val miniApp: MiniApp?, val jsHelper: JSHelper<Any, Any>) {
    @JvmField
    var restarting = false

    fun setRestarting(value: Boolean) {
        restarting = value
    }

    open fun ideHotReLaunch() {
    }
}
