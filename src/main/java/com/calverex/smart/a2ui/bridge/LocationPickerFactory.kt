/*
 * Supplies the lazy initializer that builds the bridge's LocationPicker with argument 0.
 */
package com.calverex.smart.a2ui.bridge

import unnamed.LocationPicker

internal object LocationPickerFactory : Function0<LocationPicker> {
    override fun invoke(): LocationPicker = LocationPicker(0)
}
