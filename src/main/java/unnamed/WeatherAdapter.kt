/*
 * The weather card: one row with the temperature while the weather is to show.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.common_card_api.weather.bean.WeatherDataBean
import com.calverex.smart.home.ui.light.databinding.LightRoomWeatherCardLayoutBinding

class WeatherAdapter : RecyclerView.Adapter<WeatherAdapter.Holder>() {
    /**
     * Neither field notifies the adapter, so the caller has to refresh after setting them for the
     * row count to change.
     */
    var dataBean: WeatherDataBean? = null
    var visible = false

    class Holder(val binding: LightRoomWeatherCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Gives one row only when visible is true and data is set. For example, visible with null data
     * gives 0.
     */
    override fun getItemCount() = if (visible && dataBean != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LightRoomWeatherCardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Any null in the chain sets null text, so the row shows no temperature.
        holder.binding.weatherView.text = dataBean?.weatherData?.weatherData?.temp
    }
}
