/*
 * View wrapper that passes the key "weatherOriginEmpty" to ComponentBaseRoot. During construction,
 * it asks ComponentDelegateFactory to build an implementation for IThingHomeWeatherEmpty and
 * installs the result as its delegate. The factory gets the component value read from the view's
 * attributes, plus a reference to makeNativeImplCreator.
 */
package com.calverex.smart.uibizcomponents.home.weather.wrapper

import android.content.Context
import android.util.AttributeSet
import com.calverex.smart.uibizcomponents.external.ComponentBaseRoot
import com.calverex.smart.uibizcomponents.home.weather.ThingHomeWeatherEmptyNative
import com.calverex.smart.uibizcomponents.home.weather.api.IThingHomeWeatherEmpty
import unnamed.ComponentDelegateFactory

class ThingHomeWeatherEmptyWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ComponentBaseRoot(context, attrs, 0, "weatherOriginEmpty") {

    init {
        val componentN = getAttrComponentN()
        val componentOutput = ComponentDelegateFactory(
            context,
            componentN,
            IThingHomeWeatherEmpty::class,
            ::makeNativeImplCreator
        ).create()

        // Whatever the factory returns becomes the delegate, whether or not it is the native view.
        setDelegate(componentOutput)
    }

    /**
     * Builds ThingHomeWeatherEmptyNative with the context, attributes and style passed in. It
     * returns Any so it matches the creator signature the factory expects.
     */
    override fun makeNativeImplCreator(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): Any {
        return ThingHomeWeatherEmptyNative(context, attrs, defStyleAttr)
    }
}
