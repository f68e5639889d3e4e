/*
 * Reads the app's own resource values.
 */
package unnamed

object ResourceUtils {
    fun getBoolean(id: Int): Boolean = AppContextHolder.getAppContext().resources.getBoolean(id)
}
