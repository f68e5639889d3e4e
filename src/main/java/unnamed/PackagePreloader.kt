/*
 * Sub package fetching of one page view: the names still pending (as resolved, duplicates kept),
 * the cancel handle of each unfinished fetch, and the load state that becomes ready once nothing
 * is pending.
 */
package unnamed

class PackagePreloader(
    scheduler: (Long, () -> Unit) -> Unit,
    callback: (String) -> Unit
) {
    val loadState = WebViewState(scheduler, callback)

    var started = false
    val pendingPackages: MutableList<String> = ArrayList()
    val cancelActions: MutableMap<String, () -> Unit> = LinkedHashMap()

    fun cancelAll() {
        val actions = ArrayList(cancelActions.values)
        cancelActions.clear()
        actions.forEach { it() }
    }
}
