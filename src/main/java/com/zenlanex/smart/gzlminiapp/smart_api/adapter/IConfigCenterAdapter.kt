package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 配置中心适配器接口
 * 负责配置中心相关功能
 */
interface IConfigCenterAdapter {
    /**
     * 判断是否启用配置中心
     * @return true表示启用，false表示不启用
     */
    fun isConfigCenterEnabled(): Boolean
}
