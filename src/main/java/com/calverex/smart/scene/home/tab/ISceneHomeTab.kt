/*
 * A tab of the scene home: told when it is entered and left.
 */
package com.calverex.smart.scene.home.tab

interface ISceneHomeTab {
    fun onTabEnter()

    fun onTabLeave()
}
