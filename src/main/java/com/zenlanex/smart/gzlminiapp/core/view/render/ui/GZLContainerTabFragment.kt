/*
 * Tab root of the container: one page per id in "pageIds", the tab of each from the mini-app's
 * tab bar config, shown one at a time in a pager above the tab bar. "tabSelectedIndex" picks the
 * first tab shown; selecting a tab shows its page.
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import unnamed.FragmentArgsFactory

class GZLContainerTabFragment : Fragment() {

    /**
     * These are the views built in onCreateView. They are held only while the view exists, since
     * onDestroyView clears binding.
     */
    class Binding(val root: LinearLayout, val viewPager: ViewPager2, val tabBar: GZLTabBar)

    var binding: Binding? = null
    private var tabBar: GZLTabBar? = null

    /**
     * An absent "pageIds" argument gives an empty list, and the pager then has no pages.
     */
    val pageIds: List<String>
        get() = arguments?.getStringArrayList("pageIds") ?: emptyList()

    private fun tabPaths(): List<String?> {
        val args = arguments
        val app = GZLMiniAppManager.getInstance().getMiniApp(args?.getString("miniAppId"), args?.getString("extraId"))
        // Paths follow the tab bar config's order, so position i pairs pageIds[i] with the i-th
        // path. A shorter config leaves the later pages with a null path through getOrNull.
        return app?.getAppConfig()?.tabBar?.list?.map { it.pagePath } ?: emptyList()
    }

    /** The tab bar, filled from the tab bar config on first use. */
    fun getTabBar(): GZLTabBar = tabBar ?: GZLTabBar(requireContext()).also { bar ->
        tabBar = bar
        val args = arguments
        val app = GZLMiniAppManager.getInstance().getMiniApp(args?.getString("miniAppId"), args?.getString("extraId"))
        app?.getAppConfig()?.tabBar?.list?.forEach { bar.items += GZLTabBar.Item(it.pagePath, it.text, null) }
        // The index is 0 both when the key is absent and when there are no arguments at all.
        bar.selected = args?.getInt("tabSelectedIndex", 0) ?: 0
    }

    /** The page of the tab now shown. */
    fun getCurrentPageFragment(): GZLContainerBaseFragment? {
        val pager = binding?.viewPager ?: return null
        // FragmentStateAdapter tags each page it adds as "f" plus its item id, which here is the
        // position, so "f2" is the third tab's page.
        return childFragmentManager.findFragmentByTag("f" + pager.currentItem) as? GZLContainerBaseFragment
    }

    private fun createPage(position: Int): Fragment {
        val args = arguments
        val pageArgs = FragmentArgsFactory.createPageArgs(
            args?.getString("miniAppId"), args?.getString("extraId"), pageIds[position], tabPaths().getOrNull(position)
        )
        // The activity builds a functional page from the arguments when it can. Otherwise, or
        // outside a GZLContainerActivity, a plain web page is used, and either one gets pageArgs.
        val page = (activity as? GZLContainerActivity)?.createFunctionalFragment(pageArgs) ?: GZLContainerWebFragment()
        page.arguments = pageArgs
        return page
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val pager = ViewPager2(ctx).apply {
            id = View.generateViewId()
            // Swiping is switched off, so only the tab bar changes the shown page.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@GZLContainerTabFragment) {
                override fun getItemCount(): Int = pageIds.size
                override fun createFragment(position: Int): Fragment = createPage(position)
            }
        }
        val bar = getTabBar()
        (bar.parent as? ViewGroup)?.removeView(bar)
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Selecting a tab jumps straight to its page without the smooth-scroll animation.
        bar.onTabSelected = { pager.setCurrentItem(it, false) }
        binding = Binding(root, pager, bar)
        // Both the first page shown and the highlighted tab come from the bar's selected index,
        // which getTabBar set from tabSelectedIndex.
        pager.setCurrentItem(bar.selected, false)
        bar.selectTab(bar.selected)
        return root
    }

    override fun onDestroyView() {
        // With binding cleared, getCurrentPageFragment returns null while no view exists.
        binding = null
        super.onDestroyView()
    }
}
