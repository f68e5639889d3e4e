/* Builds the arguments of a mini-app page fragment. */
package unnamed

import android.os.Bundle

object FragmentArgsFactory {
    /**
     * JvmStatic lets Java callers write FragmentArgsFactory.createPageArgs without going through
     * INSTANCE.
     */
    @JvmStatic
    fun createPageArgs(miniAppId: String?, extraId: String?, pageId: String?, pagePath: String?): Bundle =
        Bundle().apply {
            // A null argument is stored as a null entry, so all four keys are always present in
            // the bundle.
            putString("miniAppId", miniAppId)
            putString("extraId", extraId)
            putString("pageId", pageId)
            putString("pagePath", pagePath)
        }
}
