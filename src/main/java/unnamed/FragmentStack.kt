/*
 * The page fragments of a container, in its page container view: a root plus back-stack entries.
 * Every change tells updateOwner the fragment now on top and onRemoved the fragments it took
 * away. pageIdStack holds the ids of the pages, the root's first.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenlanex.smart.gzlminiapp.core.R
import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerActivity

class FragmentStack(
    fragmentManager: FragmentManager,
    private val updateOwner: (Fragment) -> Unit,
    private val onRemoved: (List<Fragment>) -> Unit
) {
    val navigator = Navigator(fragmentManager)
    val pageIdStack: MutableList<String?> = ArrayList()

    class Navigator(val fragmentManager: FragmentManager) {
        /** Pops up to count back-stack entries and returns the fragments that left. */
        fun removeTop(count: Int): List<Fragment> {
            val before = fragmentManager.fragments.toList()
            var popped = 0
            while (popped < count && fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStackImmediate()
                popped++
            }
            val after = fragmentManager.fragments
            return before.filter { it !in after }
        }
    }

    /** Replaces everything with root, which holds the pages pageIds. */
    fun setRoot(root: Fragment, pageIds: List<String?>, pagePath: String?) {
        val fm = navigator.fragmentManager
        val removed = navigator.removeTop(Int.MAX_VALUE).toMutableList()
        fm.findFragmentById(R.id.miniAppContainer)?.let { removed += GZLContainerActivity.collectFragmentTree(it) }
        fm.beginTransaction().replace(R.id.miniAppContainer, root, pagePath).commitNow()
        pageIdStack.clear()
        pageIdStack.addAll(pageIds)
        if (removed.isNotEmpty()) onRemoved(removed)
        updateOwner(root)
    }

    /** Pops count entries (one when null) and returns the fragments that left. */
    fun pop(count: Int?): List<Fragment> {
        val removed = navigator.removeTop(count ?: 1)
        repeat(removed.size) { if (pageIdStack.size > 1) pageIdStack.removeAt(pageIdStack.size - 1) }
        afterRemoval(removed)
        return removed
    }

    /** Pops every entry, and the root too unless keepRoot. False when the fragment state is saved. */
    fun popAll(keepRoot: Boolean): Boolean {
        val fm = navigator.fragmentManager
        if (fm.isStateSaved) return false
        val removed = navigator.removeTop(Int.MAX_VALUE).toMutableList()
        if (!keepRoot) {
            fm.findFragmentById(R.id.miniAppContainer)?.let {
                removed += GZLContainerActivity.collectFragmentTree(it)
                fm.beginTransaction().remove(it).commitNow()
            }
            pageIdStack.clear()
        } else {
            repeat(removed.size) { if (pageIdStack.size > 1) pageIdStack.removeAt(pageIdStack.size - 1) }
        }
        afterRemoval(removed)
        return true
    }

    private fun afterRemoval(removed: List<Fragment>) {
        if (removed.isNotEmpty()) onRemoved(removed)
        navigator.fragmentManager.findFragmentById(R.id.miniAppContainer)?.let(updateOwner)
    }
}
