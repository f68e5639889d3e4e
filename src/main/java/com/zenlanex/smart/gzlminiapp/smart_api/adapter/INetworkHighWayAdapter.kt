/*
 * Declares the highway network contract: a URL getter, an access token getter, and two
 * asynchronous requests, one built from HighwayApiParams and an ApiRequestCacheBean that answers
 * through an f listener, the other sending a HighwayApi with a POST body to a HighwayHttpListener.
 */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import com.calverex.smart.plugin.tuniminihighwaymanager.TUNIMiniHighwayManager.f
import java.util.LinkedHashMap
import unnamed.HighwayApi
import unnamed.HighwayHttpListener

/**
 * Both getters return nullable strings, so callers must handle a missing URL or token before
 * building a request.
 */
interface INetworkHighWayAdapter {
    /**
     * 获取高速公路 URL
     */
    fun getHighwayUrl(): String?

    /**
     * 获取访问令牌
     */
    fun getAccessToken(): String?

    /**
     * 异步请求高速网络接口
     * @param highwayApiParams 高速公路API参数
     * @param requestParams 请求参数
     * @param dataCustomCls 请求数据类型
     * @param listener 请求结果回调
     */
    fun requestWithCache(highwayApiParams : HighwayApiParams, requestParams : ApiRequestCacheBean, dataCustomCls : Class<*>, listener : f)


    /**
     * 异步请求高速公路接口
     *
     * @param api 高速公路API信息
     * @param postData POST请求数据
     * @param requestType 请求类型
     * @param apiKey API密钥
     * @param httpListener 请求结果监听器
     */
    fun requestHighway(api: HighwayApi, postData: String, requestType: LinkedHashMap<*, *>, apiKey: String, httpListener: HighwayHttpListener)
}
