package com.zenlanex.smart.gzlminiapp.core.api.navigator

import com.calverex.smart.plugin.tuninavigatormanager.TUNINavigatorManager

/**
 * 页面导航
 */
interface INavigatorSpec {

    /**
     * 打开窗口
     */
    fun openPage(
        url: String?,
        param: String?,
        callback: TUNINavigatorManager.a,
    )

    /**
     * 页面查询
     */
    fun queryPage(biz: String?, callback: TUNINavigatorManager.d.a)

    /**
     * 关闭当前页面
     */
    fun closePage(url: String?, callback: TUNINavigatorManager.c.a)

    /**
     * 删除页面栈中的页面
     */
    fun removePage(delta: Int?, callback: TUNINavigatorManager.b.a)

    /**
     * 重定向到当前页面
     */
    fun redirectPage(url: String?, callback: TUNINavigatorManager.e.a)
}
