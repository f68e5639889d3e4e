/*
 * Declares two ways to request menu data for a Long parameter; the second also takes an optional
 * Bundle of extras and a loader callback.
 */
package com.calverex.smart.homepage.menu.api

import android.os.Bundle
import unnamed.MenuDataCallback
import unnamed.MenuDataLoader

interface IMenuDataSource {
    fun requestData(param: Long, listener: MenuDataCallback?)
    fun requestDataWithExtras(param: Long, extras: Bundle?, listener: MenuDataLoader.Callback?)
}
