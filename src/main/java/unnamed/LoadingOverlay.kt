/* The mini-app's loading mask state: set while a page starts, cleared when the page reports it has finished. */
package unnamed

class LoadingOverlay {
    var isShowing = false

    fun hide() {
        isShowing = false
    }

    companion object {
        private val instance = LoadingOverlay()

        @JvmStatic
        fun getInstance(): LoadingOverlay = instance
    }
}
