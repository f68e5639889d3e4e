package com.zenlanex.smart.gzlminiapp.core.api.lifecycle

import unnamed.UniSdkContext

/**
 * 小程序生命周期回调
 */
interface OnMiniAppLifecycleListener {

    /**
     * 生命周期状态
     */
    fun onLifecycleChanged(miniAppContext: UniSdkContext?)

}
