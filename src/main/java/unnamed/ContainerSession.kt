/*
 * The app-wide session of mini-app containers: told when a window (miniAppId/extraId) gets a
 * container and when its screen size changes; nothing here keeps a record of either.
 */
package unnamed

class ContainerSession {
    fun onContainerCreated(miniAppId: String?, extraId: String?) {
    }

    fun onScreenSizeChanged(miniAppId: String?, extraId: String?) {
    }

    companion object {
        @JvmStatic
        @Volatile
        var instance: ContainerSession? = null

        @JvmStatic
        val lock = Any()
    }
}
