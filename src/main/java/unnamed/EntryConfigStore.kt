/*
 * Switches of the personal-center entries, kept with the app's feature switches; an unset switch
 * keeps the caller's default.
 */
package unnamed

object EntryConfigStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = ConfigUtils.getBoolean(key, defaultValue)
}
