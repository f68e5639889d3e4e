/*
 * Declares how a group decorator prepares items through an observer wrapper from the visible items
 * and the full data, then answers item types and binds holders by position against a data list;
 * Item describes each entry.
 */
package com.calverex.smart.personal.archer

import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.archer.api.cell.IArcherCell
import com.calverex.smart.archer.api.group.IArcherGroup
import unnamed.ObserverWrapper

interface IArcherGroupDecorator {

    fun decorateItems(
        observerWrapper: ObserverWrapper,
        items: List<*>,
        allData: List<*>,
    )

    fun bindItemAt(holder: RecyclerView.ViewHolder, position: Int, data: List<*>)

    fun getItemTypeAt(index: Int, offset: Int, data: List<*>): Int

    fun bindHolder(holder: RecyclerView.ViewHolder, data: List<*>)

    interface Item {

        fun title(): String

        fun group(): IArcherGroup?

        fun cell(): IArcherCell

        fun isEnabled(): Boolean

        fun getVersion(): Int
    }
}
