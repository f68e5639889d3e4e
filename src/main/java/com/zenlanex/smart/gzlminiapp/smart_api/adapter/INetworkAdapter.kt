/*
 * Declares the network contract: an asynchronous request that answers through an
 * OnResponseListener, a blocking typed request, cancellation by path, and a request tag.
 */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import java.util.HashMap

/**
 * 网络请求适配器接口
 * 负责网络请求相关功能
 */
interface INetworkAdapter {
    /**
     * 异步请求
     * @param urlPath 请求路径
     * @param method 请求方法
     * @param params 请求参数
     * @param dataType 数据类型
     * @param listener 回调接口
     */
    fun requestAsync(urlPath: String, method: String, params: HashMap<*, *>, dataType: Class<*>, listener: OnResponseListener)
    
    /**
     * Takes only a path, so a request is named by its URL path rather than by a handle.
     */
    fun cancelRequest(urlPath: String)
    
    /**
     * T binds dataType to the wrapper's payload type; the nullable return allows no result at all.
     */
    fun <T> requestSync(urlPath: String, method: String, params: Map<String, Any>, dataType: Class<T>): BusinessResultWrapper<T>?
    
    /**
     * 获取请求 Tag
     * @return 请求 Tag
     */
    fun getRequestTag(): Any
}
