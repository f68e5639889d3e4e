/*
 * Renders the welfare banner as a card. onCreateView inflates the layout and attaches a
 * WelfareBannerClickListener. onBindView sets the title and subtitle texts and loads a background
 * image URL from WelfareEntryHelper with Glide, falling back to a local drawable chosen by entry
 * position.
 */
package com.calverex.smart.personal.center.plug.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calverex.smart.archer.anno.ArcherCell
import com.calverex.smart.archer.api.bean.IThingBaseData
import com.calverex.smart.personal.center.plug.R
import com.calverex.smart.personal.center.plug.cell.base.DefaultArcherCell
import unnamed.ViewInflater
import unnamed.WelfareBannerClickListener
import unnamed.WelfareEntryHelper

/**
 * 个人中心福利 banner。
 */
@ArcherCell
class WelfareBannerCell : DefaultArcherCell() {

    override suspend fun shouldShow(): Boolean {
        // Runs the entry check for the service-card position, then reports the cell hidden.
        WelfareEntryHelper.checkEntry("me_entry_service_card")
        return false
    }

    override fun isCardStyle(): Boolean {
        return true
    }

    override fun onCreateView(parent: ViewGroup): View? {
        val view = ViewInflater.inflate(R.layout.personal_welfare_banner, parent, parent, "parent", false)

        view.setOnClickListener(WelfareBannerClickListener())
        return view
    }

    override fun onBindView(view: View): IThingBaseData? {
        val ctx = view.context
        // 标题 / 副标题
        view.findViewById<TextView>(R.id.personal_welfare_title).text =
            ctx.getString(R.string.personal_welfare_title)
        view.findViewById<TextView>(R.id.personal_welfare_subtitle).text =
            ctx.getString(R.string.personal_welfare_subtitle)

        val backgroundUrl = WelfareEntryHelper.imageUrl(ctx, "welfare_bg.png")
        // 按入口位置选择本地占位底图
        val posCode = "me_entry_service_card"
        // Header chip maps to the chip drawable, service card to the banner drawable, and any
        // other code to 0.
        val fallback = if (posCode == "me_entry_header_chip") {
            R.drawable.personal_welfare_chip_placeholder
        } else if (posCode == "me_entry_service_card") {
            R.drawable.personal_welfare_banner_placeholder
        } else 0
        val ivBg = view.findViewById<ImageView>(R.id.personal_welfare_bg)
        // An empty URL skips the network load and sets the fallback drawable directly.
        if (backgroundUrl.isEmpty()) {
            // 没有背景图地址时显示本地占位底图
            ivBg.setImageResource(fallback)
        } else {
            Glide.with(view)
                .load(backgroundUrl)
                .placeholder(fallback)
                .error(fallback)
                .into(ivBg)
        }
        // Returns no data object for the bound view.
        return null
    }
}
