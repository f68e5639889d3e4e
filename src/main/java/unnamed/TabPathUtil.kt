/* Page path forms used to match tab-bar items: no leading slash, no query. */
package unnamed

object TabPathUtil {
    @JvmStatic
    fun toTabPath(path: String?): String? = PathUtils.normalizePath(path)

    /** The tab form of the page inside a function-app path, or of the path itself. */
    @JvmStatic
    fun getTabPath(path: String?): String? =
        toTabPath(path?.let { PagePathParser.parse(it)?.pagePath } ?: path)

    /** The function app that a path belongs to, or null for a page of the mini-app itself. */
    @JvmStatic
    fun getModulePath(path: String?): String? = path?.let { PagePathParser.parse(it)?.functionAppId }
}
