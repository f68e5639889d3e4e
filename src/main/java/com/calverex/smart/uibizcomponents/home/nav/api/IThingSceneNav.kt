/*
 * A home navigation view that shows the current home name.
 */
package com.calverex.smart.uibizcomponents.home.nav.api

interface IThingSceneNav {
    fun setHomeName(name: String)
}
