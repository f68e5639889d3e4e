/*
 * Abstract MicroService that implementations extend to create view controls for advertisement
 * cards.
 */
package com.calverex.smart.common_card_api.advertisement

import android.content.Context
import android.view.ViewGroup
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.common_card_api.IViewControl
import com.calverex.smart.common_card_api.advertisement.bean.AdvertisementBean

abstract class AdvertisementViewControlService : MicroService() {
    /**
     * Implementations get a Context, the parent ViewGroup and a viewType, and return a control
     * typed to AdvertisementBean.
     */
    abstract fun createViewControl(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): IViewControl<AdvertisementBean>
}
