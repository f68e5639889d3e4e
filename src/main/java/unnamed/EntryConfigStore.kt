/*
 * Switches of the personal-center entries as the config sync stored them; an unset switch keeps the
 * caller's default.
 */
package unnamed

import android.content.Context

object EntryConfigStore {
    const val PREFS = "entry_config"

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        AppContextHolder.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue)
}
