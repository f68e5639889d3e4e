/*
 * The state of one container page: its id and path, its mini-app, its config (as live data, so
 * the navigation bar follows changes), the capsule's visibility and when loading started. The
 * page fragments reach it as getPageInfo(), getPageState(), pageState() and getPageParams().
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig

class ContainerPageState {
    var pageId: String? = null
    var pagePath: String? = null
    var miniApp: MiniApp? = null
    val pageConfig = MutableLiveData<MiniAppPageConfig>()
    var capsuleVisibility: Int = View.VISIBLE
    var loadStartTime: Long = 0L

    /** The page's address: its path with the query. */
    val pageUrl: String?
        get() = pagePath

    fun markLoadStarted() {
        loadStartTime = SystemClock.elapsedRealtime()
    }
}
