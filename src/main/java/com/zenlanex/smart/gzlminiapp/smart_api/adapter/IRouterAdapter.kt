/*
 * Declares page navigation: opening a URL with or without a Bundle of extras, and exposing an
 * optional router listener.
 */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import android.content.Context
import android.os.Bundle

/**
 * 路由适配器接口
 * 负责页面路由和跳转相关功能
 */
interface IRouterAdapter {
    /**
     * 打开路由
     * @param context 上下文
     * @param url 目标URL
     */
    fun openRoute(context: Context, url: String)
    
    /**
     * 打开路由（带Bundle）
     * @param context 上下文
     * @param bundle Bundle参数
     * @param url 目标URL
     */
    fun openRouteWithBundle(context: Context, bundle: Bundle?, url: String)

    /**
     * Nullable, so callers must cope with an adapter that supplies no OnRouterListener.
     */
    fun getRouterListener(): OnRouterListener?
}
