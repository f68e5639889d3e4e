/*
 * The app-wide record of mini-app containers: which windows (miniAppId/extraId) have a container,
 * and how often each window's screen size changed.
 */
package unnamed

class ContainerSession {
    val containers: MutableSet<String> = LinkedHashSet()
    val screenSizeChanges: MutableMap<String, Int> = HashMap()

    fun onContainerCreated(miniAppId: String?, extraId: String?) {
        containers += key(miniAppId, extraId)
    }

    fun onScreenSizeChanged(miniAppId: String?, extraId: String?) {
        val k = key(miniAppId, extraId)
        screenSizeChanges[k] = (screenSizeChanges[k] ?: 0) + 1
    }

    private fun key(miniAppId: String?, extraId: String?) = "$miniAppId/${extraId.orEmpty()}"

    companion object {
        @JvmStatic
        @Volatile
        var instance: ContainerSession? = null

        @JvmStatic
        val lock = Any()
    }
}
