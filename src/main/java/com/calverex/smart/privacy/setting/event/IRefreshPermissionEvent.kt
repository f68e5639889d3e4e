/*
 * Event contract that delivers a permission model on the main thread.
 */
package com.calverex.smart.privacy.setting.event

import unnamed.PermissionModel

interface IRefreshPermissionEvent {

    /**
     * 单点界面回调
     *
     * @param model 数据回调
     */
    fun onEventMainThread(model: PermissionModel)
}
