package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import com.zenlanex.smart.gzlminiapp.smart_api.utils.GZLRequestCacheManager

/**
 * 请求缓存适配器接口
 * 负责请求缓存管理器的获取
 */
interface IRequestCacheAdapter {
    /**
     * 获取请求缓存管理器
     * @return 请求缓存管理器
     */
    fun getRequestCacheManager(): GZLRequestCacheManager
    
    /**
     * 清除请求缓存
     */
    fun clearRequestCache()
}
