/*
 * Event contract that delivers a marketing push model on the main thread.
 */
package com.calverex.smart.privacy.setting.event

import unnamed.MarketingPushModel

interface IRefreshMarketingPushEvent {

    /**
     * 单点界面回调
     *
     * @param model 数据回调
     */
    fun onEventMainThread(model: MarketingPushModel)
}
