/*
 * The state of one container page: its id and path, its mini-app, its config (as live data, so
 * the navigation bar follows changes) and the capsule's visibility. The
 * page fragments reach it as getPageInfo(), getPageState(), pageState() and getPageParams().
 */
package com.zenlanex.smart.gzlminiapp.core.view.render.ui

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

    /** The page's address: its path with the query. */
    val pageUrl: String?
        get() = pagePath

    /** Loading started; nothing here reads when. */
    fun markLoadStarted() {
    }
}
