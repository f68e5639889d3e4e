/*
 * Declares user session access: reading uid, sid, name and login time, setting UserInfo, and
 * registering OnLoginEvent listeners.
 */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import unnamed.UserInfo

/**
 * The string getters are nullable while getLoginTime returns a non-null Long, so only the identity
 * values need null checks.
 */
interface IUserAdapter {
    /**
     * 获取用户的 uid
     * @return 获取用户的 uid
     */
    fun getUid(): String?

    /**
     * 获取用户的 sid
     * @return 返回用户的 sid 信息
     */
    fun getSid(): String?


    /**
     * 设置用户信息
     * @param gzlUser 用户信息
     */
    fun setUserInfo(gzlUser: UserInfo)

    /**
     * 添加登录事件监听器
     * @param event 登录事件监听器
     */
    fun addLoginListener(event: OnLoginEvent)

    /**
     * 获取用户名
     */
    fun getUserName(): String?

    /**
     * 获取登录时间戳
     */
    fun getLoginTime(): Long
}
