/*
 * Shows a list of ignored devices in a quick adapter. The base adapter inflates one row layout per
 * item and calls convert, which loads the device icon from its URL and fills two text views: one
 * with the device name and one with a fixed string.
 */
package com.calverex.security.arm.plugin.activity.ignore.adapter

import com.ai.ct.Tracer
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.security.arm.R
import com.calverex.security.arm.plugin.base.adapter.BaseQuickAdapter
import com.calverex.security.arm.plugin.base.adapter.BaseViewHolder
import com.calverex.security.arm.plugin.bean.IgnoreDeviceBean

class IgnoreDevicesAdapter(data: List<IgnoreDeviceBean>?) :
    BaseQuickAdapter<IgnoreDeviceBean, BaseViewHolder>(R.layout.p, data) {

    /**
     * Because helper is nullable, each binding step is skipped without error when it is null.
     */
    override fun convert(helper: BaseViewHolder?, item: IgnoreDeviceBean) {
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.touch()
        Tracer.touch()
        Tracer.mark(0)
        Tracer.touch()
        Tracer.touch()
        Tracer.mark(0)
        Tracer.touch()
        Tracer.touch()
        Tracer.touch()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.touch()
        Tracer.touch()
        Tracer.mark(0)
        Tracer.touch()
        Tracer.touch()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.touch()
        Tracer.mark(0)
        helper?.getView<SimpleDraweeView>(R.id.e)?.setImageURI(item.iconUrl)
        helper?.setText(R.id.h, item.deviceName)
        // This label is the same on every row, read through the adapter's mContext rather than
        // from the item.
        helper?.setText(R.id.g, mContext.getString(R.string.u))
    }
}
