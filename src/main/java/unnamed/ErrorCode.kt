/*
 * Error codes; codeStr gives each one's string, here the constant's own name.
 */
package unnamed

enum class ErrorCode(private val code: String) {
    MOVE_COUNT_LIMIT("MOVE_COUNT_LIMIT");

    fun codeStr(): String = code
}
