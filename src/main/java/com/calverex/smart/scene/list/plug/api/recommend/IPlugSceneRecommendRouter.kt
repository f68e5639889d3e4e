/*
 * Opens the recommendation detail screen either directly or through a ResultLauncher, so the
 * caller can receive an Intent back; both calls take the same RecommendDetailRouter bean.
 */
package com.calverex.smart.scene.list.plug.api.recommend

import android.content.Context
import android.content.Intent
import com.calverex.smart.scene.list.plug.api.recommend.bean.RecommendDetailRouter
import unnamed.ResultLauncher
import unnamed.RouteResult

interface IPlugSceneRecommendRouter {

    fun openRecommendDetail(context: Context, router: RecommendDetailRouter): RouteResult<Boolean>

    fun openRecommendDetailForResult(
        context: Context,
        launcher: ResultLauncher<Intent>?,
        router: RecommendDetailRouter
    ): RouteResult<Boolean>
}
