/*
 * Event contract that delivers a DIY home mode model on the main thread.
 */
package com.calverex.smart.personal.setting.plug.cell.diyHome.event

import unnamed.DIYHomeModeModel

interface IDIYHomeModeEvent {

    /**
     * 单点界面回调
     *
     * @param model 数据回调
     */
    fun onEventMainThread(model: DIYHomeModeModel)
}
