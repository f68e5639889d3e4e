/*
 * Native implementation of the home weather component (IThingHomeWeather).
 */
package com.calverex.smart.uibizcomponents.home.weather

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calverex.smart.uibizcomponents.home.weather.api.IThingHomeWeather

/**
 * A plain FrameLayout implementing IThingHomeWeather that passes attributes and style to
 * FrameLayout and adds no views or behaviour.
 */
class ThingHomeWeatherNative(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), IThingHomeWeather
