/*
 * Resolves a raw package name to the name to look up: blank gives null.
 */
package unnamed

object PackageNames {
    @JvmStatic
    fun resolve(raw: String): String? = raw.trim().ifEmpty { null }
}
