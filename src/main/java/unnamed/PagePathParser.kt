/*
 * Splits a function-app page path, "functional://<functionAppId>/<pagePath>", into its app id and
 * inner page path. Any other path is a page of the mini-app itself and gives null.
 */
package unnamed

object PagePathParser {
    const val PREFIX = "functional://"

    class Result(val functionAppId: String?, val pagePath: String?)

    @JvmStatic
    fun parse(path: String): Result? {
        if (!path.startsWith(PREFIX)) return null
        val rest = path.substring(PREFIX.length)
        val slash = rest.indexOf('/')
        if (slash <= 0) return Result(rest.ifEmpty { null }, null)
        return Result(rest.substring(0, slash), rest.substring(slash + 1))
    }
}
