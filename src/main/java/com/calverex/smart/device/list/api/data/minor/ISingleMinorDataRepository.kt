/*
 * A minor-data repository that also takes updates for a single home item.
 */
package com.calverex.smart.device.list.api.data.minor

import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean

interface ISingleMinorDataRepository : IMinorDataRepository  {
    fun updateItem(homeItemUIBean: HomeItemUIBean)
}
