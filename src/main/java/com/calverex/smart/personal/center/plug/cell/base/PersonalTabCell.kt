/*
 * Base of the personal-center row cells: a tag, whether it shows, and binding of the host's row
 * holder. The host (the cell list) sets itself as the cell's host, attaches the cell, re-reads it when
 * the cell asks for an update, and destroys it.
 */
package com.calverex.smart.personal.center.plug.cell.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.archer.api.cell.IArcherCell

open class PersonalTabCell(val tag: String) : IArcherCell {
    /** The cell list that shows this cell. */
    interface Host {
        fun updateCell(cell: PersonalTabCell)
    }

    @JvmField
    var cellHost: Host? = null

    fun host(): Host = checkNotNull(cellHost) { "cell $tag has no host" }

    open fun routeUrl(): String? = null

    open fun onAttach(context: Context?) {}

    open suspend fun shouldShow(): Boolean = true

    open fun isCardStyle(): Boolean = true

    open fun onBindViewHolder(holder: RecyclerView.ViewHolder) {}

    open fun requestUpdate() {}

    open fun onRefresh() {}

    open fun onDestroy() {}
}
