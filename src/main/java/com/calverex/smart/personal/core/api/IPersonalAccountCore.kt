package com.calverex.smart.personal.core.api

import unnamed.AccountCallback

/**
 * Personal Center
 *
 */
interface IPersonalAccountCore {
    /**
     * 当前用户信息更新回调
     *
     * @param mAccountCallback 用户信息数据回调
     */
    fun setAccountCallback(mAccountCallback: AccountCallback?)

    /**
     * 资源释放
     */
    fun onDestroy()
}
