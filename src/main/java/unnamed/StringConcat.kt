/*
 * Joins any values with no separator, writing each null as "null".
 */
package unnamed

object StringConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
