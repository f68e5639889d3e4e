/*
 * Keeps the last weather that arrived and hands each new one to the listening weather card.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.calverex.smart.common_card_api.weather.bean.WeatherDataBean
import com.calverex.smart.light.scene.room.api.WeatherDataListener
import java.lang.ref.WeakReference

object WeatherDataCenter {
    var weatherDataListener: WeatherDataListener? = null
    var lastWeatherData: WeatherDataBean? = null
    var lastWeatherVisible = false
    /** The activity that shows the weather card, for the weather screens it opens. */
    var weatherActivity: WeakReference<FragmentActivity>? = null

    fun setWeatherActivity(activity: FragmentActivity) {
        weatherActivity = WeakReference(activity)
    }

    fun onWeatherData(dataBean: WeatherDataBean, visible: Boolean) {
        lastWeatherData = dataBean
        lastWeatherVisible = visible
        weatherDataListener?.setWeatherData(dataBean, visible)
    }
}
