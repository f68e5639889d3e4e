/* The mini-app's loading mask state: cleared when a page reports it has finished; nothing here shows the mask, so it stays false. */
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
