/*
 * Bottom-tab widget whose page is a mini-app fragment. getFragment asks a lazily resolved
 * AbsMiniAppFragmentService for one fixed entry. getIndicatorView builds the tab button from
 * TabItemUiManager, using the "home" key for its title and icon. The remaining overrides fix the
 * tab's display flags: no automatic padding and immersive display.
 */
package com.calverex.smart.spatail

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppFragmentService
import com.calverex.smart.api.tab.BaseTabWidget
import com.calverex.smart.api.tab.bar.ITabItemUi
import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.spatial.R
import unnamed.TabItemUiManager

class ThingMiniAppTabSpatial : BaseTabWidget() {
    @JvmField
    val fragmentServiceLazy = lazy { serviceOf(AbsMiniAppFragmentService::class) }
    /**
     * This returns null when the service is not resolved, because the lazy value is
     * safe-navigated.
     */
    override fun getFragment(): Fragment? {
        return fragmentServiceLazy.value?.getFragment("entry9rxfxh2ocgxsp")
    }

    /**
     * The context must be a FragmentActivity, or the cast fails.
     */
    override fun getIndicatorView(context: Context?): View? {
        return (TabItemUiManager.getInstance().createTabItemUi(context)).apply {
            setTitle(TabItemUiManager.getInstance().getTabTitle(context as FragmentActivity, "home"))
            TabItemUiManager.getInstance()
            val drawable: StateListDrawable? = TabItemUiManager.getTabIconDrawable(context, "home")
            // A configured state drawable wins; otherwise the bundled icons are tinted with the
            // manager's colors.
            if (drawable != null) {
                setIconDrawable(drawable)
            } else {
                setIconDrawable(R.drawable.home_tab_normal, R.drawable.home_tab_select)
                setIconColorFilter(TabItemUiManager.getInstance().iconNormalColor, TabItemUiManager.getInstance().iconSelectedColor)
            }
        }.contentView
    }

    override fun getDeliveryCallbacks(): Int {
        return 3
    }

    override fun autoPadding(): Boolean {
        return false
    }

    override fun immersive(): Boolean {
        return true
    }
}
