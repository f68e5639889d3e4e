/*
 * The panel device grid: one cell a device with its name and room; a tap toggles its selection.
 * Once no more devices may be selected, the unselected cells are disabled.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.device.list.management.panel.PanelDeviceAddItemClickCallBack
import com.calverex.smart.device.list.management.panel.PanelDeviceItemClickListener
import com.calverex.smart.home.adv.api.bean.PanelDeviceItemUIBean

/**
 * The caller replaces items, roomNames or selectable and then notifies the adapter; the adapter
 * itself never changes them.
 */
class PanelDeviceAdapter(
    private val activity: Activity,
    private val listener: PanelDeviceItemClickListener,
    private val addCallBack: PanelDeviceAddItemClickCallBack,
) : RecyclerView.Adapter<PanelDeviceAdapter.Holder>() {
    /**
     * Keyed by room id as a string; a device whose room is not found shows its name alone.
     */
    var roomNames: Map<String, String> = emptyMap()
    var items: List<PanelDeviceItemUIBean> = emptyList()
    /**
     * When false, only selected cells stay enabled, so a selection can still be undone but not
     * grown.
     */
    var selectable = true

    class Holder(val cell: TextView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val cell = TextView(activity)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cell.gravity = Gravity.CENTER
        /**
         * The padding is in pixels, not dp, so the cell height varies with screen density.
         */
        cell.setPadding(0, 32, 0, 32)
        return Holder(cell)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        // listOfNotNull drops a null name or a missing room; with both absent the cell is blank.
        holder.cell.text = listOfNotNull(bean.name, roomNames[bean.roomId.toString()]).joinToString("\n")
        holder.cell.setBackgroundColor(if (bean.select) SELECTED else Color.TRANSPARENT)
        holder.cell.isEnabled = selectable || bean.select
        holder.cell.setOnClickListener {
            listener.toggleSelect(bean)
            // The position is read at click time, because the bound position may have shifted
            // since binding; only this cell is rebound.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    companion object {
        /**
         * The literal is an opaque ARGB colour; toInt is needed because 0xFFCCE0FF is a Long in
         * Kotlin.
         */
        private const val SELECTED = 0xFFCCE0FF.toInt()
    }
}
