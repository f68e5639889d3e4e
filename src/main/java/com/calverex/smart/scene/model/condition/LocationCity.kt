/*
 * A city that a weather or location condition refers to.
 */
package com.calverex.smart.scene.model.condition

data class LocationCity(val cityId: Long = 0, val city: String? = null)
