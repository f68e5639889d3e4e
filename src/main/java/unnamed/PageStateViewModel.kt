/* Load state of a page, shared through a ViewModel with whoever shows the page's loading or error. */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

enum class PageLoadState { PAGE_FAILURE }

class PageStateViewModel : ViewModel() {
    val pageState = MutableLiveData<PageLoadState>()
}
