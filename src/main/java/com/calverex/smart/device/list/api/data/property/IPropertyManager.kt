/*
 * Exposes a device's properties together with their current state, both read-only.
 */
package com.calverex.smart.device.list.api.data.property

import unnamed.DeviceProperties
import unnamed.PropertyState

interface IPropertyManager {

    val properties: DeviceProperties

    val propertyState: PropertyState
}
