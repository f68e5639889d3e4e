/* Page transition kinds; the key goes into the "pageAnim" argument. */
package unnamed

enum class AnimType(private val key: String) {
    reLaunch("reLaunch");

    fun getKey(): String = key
}
