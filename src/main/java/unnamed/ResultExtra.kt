/*
 * One extra of a screen's result.
 */
package unnamed

data class ResultExtra(val key: String, val value: String) {
    companion object {
        @JvmStatic
        fun of(key: String, value: String) = ResultExtra(key, value)
    }
}
