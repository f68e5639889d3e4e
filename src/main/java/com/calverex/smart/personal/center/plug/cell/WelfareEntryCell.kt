/*
 * Shows a welfare entry as a tab row. Binding fills the row's title from a string resource and its
 * icons from WelfareEntryHelper, and a tap on the row opens a fixed mini-app route URL through
 * RouteNavigator.
 */
package com.calverex.smart.personal.center.plug.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.archer.anno.ArcherCell
import com.calverex.smart.personal.center.plug.R
import com.calverex.smart.personal.center.plug.cell.base.PersonalTabCell
import unnamed.RouteNavigator
import unnamed.TabItemData
import unnamed.TabItemViewHolder
import unnamed.WelfareEntryHelper

/**
 * 个人中心列表中的福利入口。
 */
@ArcherCell
class WelfareEntryCell : PersonalTabCell(TAG), View.OnClickListener {

    companion object {
        const val TAG = "personal_center_welfare_entry"
    }

    override suspend fun shouldShow(): Boolean {
        // Runs the entry check for the list-row position, then reports the cell hidden.
        WelfareEntryHelper.checkEntry("me_entry_list_row")
        return false
    }

    override fun isCardStyle(): Boolean {
        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
        // The cast requires the host to supply a TabItemViewHolder for this row.
        val viewHolder = holder as TabItemViewHolder
        val ctx = holder.itemView.context
        viewHolder.bind(
            TabItemData().apply {
                title = ctx.getString(R.string.personal_welfare_entry)
                iconRes = WelfareEntryHelper.entryIconRes
                altIconRes = WelfareEntryHelper.entryAltIconRes
            },
        )
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val ctx = v.context
        RouteNavigator.openUrl(ctx, "thingSmart://miniApp?uniqueCode=MINI_APP_UNIQUE_CODE")
    }
}
