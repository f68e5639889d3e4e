/*
 * The devices-found list: one row with the name of each device; a click hands on its unique id.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean

/**
 * onClick receives the tapped device's uniqueId, not its position or bean.
 */
class DeviceListAdapter(private val onClick: (String) -> Unit) :
    ListAdapter<ThingActivatorScanDeviceBean, DeviceListAdapter.Holder>(SAME_ID) {

    /**
     * The row is a bare TextView that also serves as the holder's item view.
     */
    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * The padding is 24 raw pixels, not dp, so it looks smaller on dense screens.
         */
        setPadding(24, 24, 24, 24)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = getItem(position)
        holder.name.text = device.name
        // The listener is set on every bind, so a recycled row reports the device it now shows.
        holder.name.setOnClickListener { onClick(device.uniqueId) }
    }

    private companion object {
        val SAME_ID = object : DiffUtil.ItemCallback<ThingActivatorScanDeviceBean>() {
            // Rows match by uniqueId, so a rescanned device keeps its row.
            override fun areItemsTheSame(a: ThingActivatorScanDeviceBean, b: ThingActivatorScanDeviceBean) = a.uniqueId == b.uniqueId
            // Contents match only for the same object, so a new bean with the same id always
            // rebinds.
            override fun areContentsTheSame(a: ThingActivatorScanDeviceBean, b: ThingActivatorScanDeviceBean) = a === b
        }
    }
}
