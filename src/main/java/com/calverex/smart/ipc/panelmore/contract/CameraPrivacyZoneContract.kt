/*
 * Contract whose Model extends IPanelMoreModel with a nullable list of display items and an
 * operation that takes a key, an operate type and an on/off flag.
 */
package com.calverex.smart.ipc.panelmore.contract

import com.calverex.smart.camera.base.func.ICameraFunc
import com.calverex.smart.camera.uiview.adapter.item.IDisplayableItem
import com.calverex.smart.ipc.panelmore.model.IPanelMoreModel

interface CameraPrivacyZoneContract {


    interface Model : IPanelMoreModel{
        fun getDisplayItems(): MutableList<IDisplayableItem<*>>?
        fun applyOperate(key: String?, type: ICameraFunc.OPERATE_TYPE?, on: Boolean)
    }

}
