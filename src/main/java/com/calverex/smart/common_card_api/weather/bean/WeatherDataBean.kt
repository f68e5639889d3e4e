/*
 * Weather of the current home as the weather card shows it: the state of the query and the
 * weather (temperature) and air readings.
 */
package com.calverex.smart.common_card_api.weather.bean

class WeatherDataBean(var state: Int = 0, var weatherData: Weather? = null) {
    class Weather(var weatherData: Now? = null, var airData: List<String>? = null)

    class Now(var temp: String? = null)
}
