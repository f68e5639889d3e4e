/*
 * Base of the personal-center row cells: a tag, whether it shows, and binding of the host's row holder.
 */
package com.calverex.smart.personal.center.plug.cell.base

import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.archer.api.cell.IArcherCell

open class PersonalTabCell(val tag: String) : IArcherCell {
    open suspend fun shouldShow(): Boolean = true

    open fun isCardStyle(): Boolean = true

    open fun onBindViewHolder(holder: RecyclerView.ViewHolder) {}
}
