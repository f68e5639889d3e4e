/*
 * Contract for a dashboard view: create it for a context and owning Fragment, initialize it with a
 * SceneDashboardProvider, refresh it, and release it in onDestroy.
 */
package com.calverex.smart.scene.business.dpc

import android.content.Context
import androidx.fragment.app.Fragment
import com.calverex.smart.scene.home.dashboard.SceneDashboardProvider
import unnamed.SceneDashboardView

interface ISceneDashboardViewManager {
    fun createDashboardView(context: Context, owner: Fragment) : SceneDashboardView

    fun initDashboard(owner: Fragment, context: Context, dashboard: SceneDashboardProvider)

    fun refreshDashboard()

    fun onDestroy()
}
