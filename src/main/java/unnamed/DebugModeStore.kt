/* Per mini-app debug switches, kept in the mini-app preference file under "debug_mode_<miniAppId>". */
package unnamed

import android.content.Context

class DebugModeStore {
    fun isDebugEnabled(miniAppId: String): Boolean =
        AppContextHolder.getAppContext().getSharedPreferences(SharedPrefs.NAME, Context.MODE_PRIVATE)
            .getBoolean("debug_mode_$miniAppId", false)

    companion object {
        @JvmStatic
        var instance: DebugModeStore? = null

        @JvmField
        val lock = Any()
    }
}
