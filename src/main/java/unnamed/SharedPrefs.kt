/* The mini-app's own preference file. */
package unnamed

import android.content.Context

/**
 * Each write opens the file NAME in private mode, and apply() returns before the disk write
 * finishes.
 */
object SharedPrefs {
    const val NAME = "gzl_miniapp"

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        AppContextHolder.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(key, value).apply()
    }
}
