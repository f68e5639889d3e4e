/*
 * Declares two no-argument callbacks, one for a room tab becoming selected and one for losing
 * selection.
 */
package com.calverex.smart.homepage.light.room.tab

interface IRoomTabChangeListener {
    fun onTabSelected()
    fun onTabUnselected()
}
