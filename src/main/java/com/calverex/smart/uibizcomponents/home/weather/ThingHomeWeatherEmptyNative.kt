/*
 * Native implementation of the home weather component (IThingHomeWeatherEmpty).
 */
package com.calverex.smart.uibizcomponents.home.weather

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calverex.smart.uibizcomponents.home.weather.api.IThingHomeWeatherEmpty

/**
 * A FrameLayout with no content of its own that implements IThingHomeWeatherEmpty; the
 * three-argument constructor lets it take layout attributes and a style.
 */
class ThingHomeWeatherEmptyNative(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), IThingHomeWeatherEmpty
