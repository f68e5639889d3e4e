package com.zenlanex.smart.gzlminiapp.core.api

import com.zenlanex.smart.gzlminiapp.core.callback.IApiResultCallback
import unnamed.ApiRequest

/**
 * 内部多端执行逻辑 API Channel
 */
interface IApiChannel<IN, OUT> {
    /**
     * 多端调用
     *
     * @param request 请求参数
     * @param name API 名字
     * @param data API 参数，解析交给调用者
     * @return API 返回值
     */
    fun invoke(request: ApiRequest, name: String, data: String): OUT

    /**
     * 多端异步调用
     *
     * @param name API 名字
     * @param data API 参数，解析交给调用者
     * @param request 请求参数
     * @param callback 结果回调
     */
    fun invokeAsync(
        name: String,
        data: String,
        request: ApiRequest,
        callback: IApiResultCallback?,
    )
}
