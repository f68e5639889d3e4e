/* Stand-in for the Lynx renderer's environment (the Lynx runtime is not here): holds its init and debug switches. */
package com.zenlafen.tasm

import android.app.Application

class LynxEnv {
    var application: Application? = null
        private set
    var isLynxDebugEnabled = false
        private set
    var isDevtoolEnabled = false
        private set
    var isLogBoxEnabled = false
        private set

    fun init(app: Application) {
        application = app
    }

    fun enableLynxDebug(enabled: Boolean) {
        isLynxDebugEnabled = enabled
    }

    fun enableDevtool(enabled: Boolean) {
        isDevtoolEnabled = enabled
    }

    fun enableLogBox(enabled: Boolean) {
        isLogBoxEnabled = enabled
    }

    companion object {
        private val instance = LynxEnv()

        @JvmStatic
        fun inst(): LynxEnv = instance
    }
}
