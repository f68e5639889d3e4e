/*
 * Told the new weather, and whether the weather card is to show.
 */
package com.calverex.smart.light.scene.room.api

import com.calverex.smart.common_card_api.weather.bean.WeatherDataBean

interface WeatherDataListener {
    fun setWeatherData(dataBean: WeatherDataBean, visible: Boolean)
}
