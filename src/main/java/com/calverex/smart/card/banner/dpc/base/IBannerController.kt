/*
 * Controls a banner bound to a View through attachView, selecting a position and setting its
 * height.
 */
package com.calverex.smart.card.banner.dpc.base

import android.view.View

interface IBannerController {
    fun attachView(view: View)

    fun selectBanner(position: Int)

    fun setBannerHeight(height: Int)
}
