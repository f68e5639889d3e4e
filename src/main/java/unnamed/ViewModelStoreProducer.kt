/*
 * Gives a fragment's view models the store of its activity, so that the activity and its fragments
 * share them. The caller's id is not used.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment, id: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
