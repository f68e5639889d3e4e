/*
 * Holder of a personal-center row: a TextView that shows the title beside its icon.
 */
package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TabItemViewHolder(val title: TextView) : RecyclerView.ViewHolder(title) {
    fun bind(data: TabItemData) {
        title.text = data.title
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(data.iconRes, 0, 0, 0)
    }
}
