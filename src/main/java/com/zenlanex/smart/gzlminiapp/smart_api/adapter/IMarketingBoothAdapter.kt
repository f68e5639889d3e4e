package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import android.content.Context
import android.view.ViewGroup

/**
 * 营销展位适配器接口
 * 用于显示营销展位UI和上报展位曝光
 */
interface IMarketingBoothAdapter {
    /**
     * 显示营销展位
     * @param container 展位容器
     * @param location 展位位置
     * @param domainCode 域名编码
     * @param miniAppCate 小程序分类
     * @param env 环境标识
     * @param isLogin 是否已登录
     */
    fun showMarketingBooth(
        context: Context,
        container: ViewGroup,
        location: String?,
        domainCode: Long?,
        miniAppCate: String?,
        env: String,
        isLogin: Boolean?
    )
    
    /**
     * 上报展位曝光
     * @param location 展位位置
     * @param domainCode 域名编码
     * @param eventData 事件数据
     */
    fun reportBoothExposure(
        location: String?,
        domainCode: String?,
        eventData: Map<String, String>?
    )
}
