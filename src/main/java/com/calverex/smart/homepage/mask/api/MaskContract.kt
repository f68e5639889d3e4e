/*
 * Defines a presenter and view pair for guide overlays. The presenter adds nothing to
 * BasePresenter. The view exposes its host context, activity and fragment, a map of guide entries
 * keyed by GuideView.Type, and hooks to add a view and show a Guide.
 */
package com.calverex.smart.homepage.mask.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.calverex.smart.arch.clean.BasePresenter
import com.calverex.smart.arch.clean.BaseView
import com.calverex.smart.homepage.mask.Guide
import com.calverex.smart.homepage.mask.GuideView
import unnamed.GuideEntry

interface MaskContract {

    interface Presenter : BasePresenter {
    }

    interface View<T : Presenter> : BaseView<T> {
        fun getHostContext(): Context?
        fun getHostActivity(): Activity?
        fun getGuideViews(): Map<GuideView.Type, GuideEntry>

        fun addGuideView(view: android.view.View)

        fun showGuide(guide: Guide)

        fun getHostFragment(): Fragment?
    }
}
