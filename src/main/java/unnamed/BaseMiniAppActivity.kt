/*
 * Base of the mini-app container activities (the fragments call it GZLContainerBaseActivity).
 * onCreate reads miniAppId and extraId from the intent, looks up the mini-app, binds it to this
 * activity and registers the window's container; back pops the page stack and finishes when it is
 * empty. It keeps the current page fragment, the page's orientation and window size (a half page
 * leaves topMargin px free above it), and reports pages that are not found or opened natively.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenlanex.smart.gzlminiapp.core.R
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerBaseFragment
import com.zenlanex.smart.gzlminiapp.core.view.render.ui.GZLContainerTabFragment

open class BaseMiniAppActivity : FragmentActivity() {
    var miniApp: MiniApp? = null
    var miniAppId: String? = null
    var extraId: String? = null
    var pageType: String? = null
    lateinit var initBundle: Bundle
    val handler = Handler(Looper.getMainLooper())
    var fragmentStack: FragmentStack? = null
    var containerView: View? = null
    var statusBarColor: Int = Color.WHITE

    /** The page fragment whose lifecycle the container follows. */
    var currentFragment: GZLContainerBaseFragment? = null
    var isFirstIn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        miniAppId = intent.getStringExtra("miniAppId")
        extraId = intent.getStringExtra("extraId")
        val manager = GZLMiniAppManager.getInstance()
        miniApp = manager.getMiniApp(miniAppId, extraId)
        miniApp?.bindActivity(this)
        GZLMiniAppManager.windowKey(miniAppId, extraId)?.let { manager.containerMap[it] = this }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isBackStackEmpty()) finish() else onOverlayBack()
            }
        })
    }

    open fun setupPage(bundle: Bundle) {
        currentFragment = null
        isFirstIn = bundle.getBoolean("isFirstIn", false)
    }

    open fun isFullPage(): Boolean = true

    open fun getCurrentBaseFragment(): GZLContainerBaseFragment? = currentFragment

    open fun isBackStackEmpty(): Boolean = supportFragmentManager.backStackEntryCount == 0

    open fun checkTabsEmpty2() {}

    open fun onOverlayBack() {
        supportFragmentManager.popBackStack()
    }

    open fun onNeedCheckGuide() {}

    /** The fragment on top of the page container; for a tab root, its shown page. */
    fun findTopFragment(): Fragment? {
        val top = supportFragmentManager.findFragmentById(R.id.miniAppContainer)
        return (top as? GZLContainerTabFragment)?.getCurrentPageFragment() ?: top
    }

    /** "landscape", "auto" or anything else for portrait. */
    fun setPageOrientation(orientation: String?) {
        requestedOrientation = when (orientation) {
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "auto" -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /** A full page fills the window; a half page sits at the bottom, topMargin px below the top. */
    fun updateWindowLayout() {
        if (isFullPage()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            val topMargin = if (::initBundle.isInitialized) initBundle.getInt("topMargin", 0) else 0
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels - topMargin)
        }
    }

    /** The container follows the lifecycle of the page now on top. */
    fun updatePageLifecycleOwner(top: Fragment) {
        currentFragment = (top as? GZLContainerTabFragment)?.getCurrentPageFragment() ?: top as? GZLContainerBaseFragment
    }

    /** A non-full-page container: transparent window around the page, laid out as a half page. */
    fun initHdContainer() {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        updateWindowLayout()
    }

    fun handlePageNotFound(pagePath: String?, pageUrl: String?, routerEventName: String?, pageType: String?) {
        Log.w(TAG, "page not found: path=$pagePath url=$pageUrl event=$routerEventName type=$pageType")
        miniApp?.pageLoadCallback?.onPageLoadFailed(pagePath)
    }

    fun trackOpenNativePage(pageId: String?, pagePath: String?, routerEventName: String?, pageType: String?) {
        Log.i(TAG, "open native page: id=$pageId path=$pagePath event=$routerEventName type=$pageType")
    }

    companion object {
        private const val TAG = "BaseMiniAppActivity"
    }
}
