/* Stand-in for the Lynx devtool service (the Lynx devtool is not here): holds the preset values it is given. */
package com.zenlafen.service.devtool

class LynxDevToolService {
    var lynxDebugPreset = false
        private set
    var logBoxPreset = false
        private set
    var qjsBridgeLoaded = false
        private set
    var v8BridgeLoaded = false
        private set
    var gzlBridgeLoaded = false
        private set

    fun setLynxDebugPresetValue(value: Boolean) {
        lynxDebugPreset = value
    }

    fun setLogBoxPresetValue(value: Boolean) {
        logBoxPreset = value
    }

    fun setLoadQJSBridge(value: Boolean) {
        qjsBridgeLoaded = value
    }

    fun setLoadV8Bridge(value: Boolean) {
        v8BridgeLoaded = value
    }

    fun setLoadGZLBridge(value: Boolean) {
        gzlBridgeLoaded = value
    }

    companion object {
        @JvmField
        val INSTANCE = LynxDevToolService()
    }
}
