/*
 * Abstract subtitle cell whose view creation is fixed for every subclass.
 */
package com.calverex.smart.privacy.setting.cell.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calverex.smart.R

import unnamed.SubTitleViewHolder

/**
 *
 * 子标题Cell
 *
 */
abstract class SubTitleCell() : BaseArcherCell() {

    /**
     * Inflated with the parent's context and layout params but not attached, since RecyclerView
     * attaches item views itself.
     */
    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // sub title item layout
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.privacy_setting_sub_title, parent, false)
        return SubTitleViewHolder(view)
    }

}
