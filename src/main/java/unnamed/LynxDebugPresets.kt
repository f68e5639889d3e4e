/* Turns the Lynx debug tools on as a debug build presets them. */
package unnamed

import com.zenlafen.service.devtool.LynxDevToolService
import com.zenlafen.tasm.LynxEnv

object LynxDebugPresets {
    @JvmStatic
    fun applyBuildPresets() {
        LynxDevToolService.INSTANCE.setLynxDebugPresetValue(true)
        LynxDevToolService.INSTANCE.setLogBoxPresetValue(true)
        LynxEnv.inst().enableLynxDebug(true)
        LynxEnv.inst().enableDevtool(true)
        LynxEnv.inst().enableLogBox(true)
    }
}
