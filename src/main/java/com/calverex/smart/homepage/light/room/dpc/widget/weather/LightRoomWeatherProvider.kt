/*
 * Feeds cached weather state from WeatherDataCenter into a WeatherAdapter list. attach registers
 * this provider as the center's listener, replays the last cached data, and passes the nearest
 * FragmentActivity to the center. setWeatherData stores new state and hands the provider to the
 * container's attachNode. bindAdapter copies the stored state into the adapter, and detach clears
 * the center's listener.
 */
package com.calverex.smart.homepage.light.room.dpc.widget.weather

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.common_card_api.weather.bean.WeatherDataBean
import com.calverex.smart.dpcore.bean.ExtParam
import com.calverex.smart.dpcore.container.base.IContainer
import com.calverex.smart.light.scene.room.api.WeatherDataListener
import unnamed.BaseAdapterProvider
import unnamed.WeatherAdapter
import unnamed.WeatherDataCenter

class LightRoomWeatherProvider() : BaseAdapterProvider(), WeatherDataListener {
    /**
     * Latest weather payload, or null when the center has cached nothing.
     */
    private var dataBean: WeatherDataBean? = null
    private var visible = false

    override fun attach(
        context: Context?,
        container: IContainer?,
        extParam: ExtParam
    ) {
        super.attach(context, container, extParam)
        WeatherDataCenter.weatherDataListener = this

        // Replays cached data only when some exists; with none, nothing is logged or attached
        // here.
        WeatherDataCenter.lastWeatherData?.let {
            setWeatherData(it, WeatherDataCenter.lastWeatherVisible)
        }

        // Unwrap the context until the hosting FragmentActivity is found
        val ownerActivity = generateSequence(context) { ctx ->
            (ctx as? ContextWrapper)?.takeIf { it !is FragmentActivity }?.baseContext
        }.filterIsInstance<FragmentActivity>().firstOrNull()
        // The unwrapping stops at the first FragmentActivity or at a context that is not a
        // ContextWrapper. With a null context, or no FragmentActivity in the chain, nothing is
        // passed to the center.
        ownerActivity?.let(WeatherDataCenter::setWeatherActivity)

        // Copies the cache again, so a null cached value clears any earlier dataBean.
        dataBean = WeatherDataCenter.lastWeatherData
        visible = WeatherDataCenter.lastWeatherVisible
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return WeatherAdapter()
    }

    override fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        // Adapters of any other type are left untouched.
        if (adapter is WeatherAdapter) {
            adapter.dataBean = dataBean
            adapter.visible = visible
            adapter.notifyDataSetChanged()
        }
    }

    override fun setWeatherData(dataBean: WeatherDataBean, visible: Boolean) {
        this.dataBean = dataBean
        this.visible = visible
        // When those parts are missing, the temperature logs as null and the air list size logs as
        // 0.
        L.i(
            "LightRoomWeather",
            "provider run state=${dataBean.state} visible=$visible temp=${dataBean.weatherData?.weatherData?.temp} airSize=${dataBean.weatherData?.airData?.size ?: 0}"
        )
        // With no container set, this does nothing, and the stored values wait for the next
        // bindAdapter.
        container?.attachNode(this)
    }

    override fun detach() {
        // Empties the listener slot that attach filled; the stored data and adapter keep their
        // values.
        WeatherDataCenter.weatherDataListener = null
    }

    override fun release() {
        container?.detachNode(this)
    }
}
