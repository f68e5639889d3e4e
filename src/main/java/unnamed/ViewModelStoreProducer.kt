/*
 * Gives a fragment's view models the store of its activity, so that the activity and its fragments
 * share them. The id tells apart the producers that one fragment creates.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment, val id: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
