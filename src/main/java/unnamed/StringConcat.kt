/*
 * Joins the string forms of its parts.
 */
package unnamed

object StringConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
