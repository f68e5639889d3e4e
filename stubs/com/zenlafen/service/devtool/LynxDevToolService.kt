/* Stand-in for the Lynx devtool service (the Lynx devtool is not here): takes the preset values; nothing here uses them. */
package com.zenlafen.service.devtool

class LynxDevToolService {
    fun setLynxDebugPresetValue(value: Boolean) {
    }

    fun setLogBoxPresetValue(value: Boolean) {
    }

    fun setLoadQJSBridge(value: Boolean) {
    }

    fun setLoadV8Bridge(value: Boolean) {
    }

    fun setLoadGZLBridge(value: Boolean) {
    }

    companion object {
        @JvmField
        val INSTANCE = LynxDevToolService()
    }
}
