/*
 * Base of the privacy-settings cells: each makes the view holder of its row.
 */
package com.calverex.smart.privacy.setting.cell.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseArcherCell {
    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
