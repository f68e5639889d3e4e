/*
 * Describes a named menu item with lifecycle hooks. Every member except name and observeEnabled
 * has a default, so an implementation must supply only those two.
 */
package com.calverex.smart.homepage.menu.api

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface IMenuItem {
    fun name(): String

    /**
     * if this item is enabled
     */
    fun isEnabled(): Boolean {
        return true
    }

    /**
     * try to notify listener if enabled state changed.
     */
    fun observeEnabled(owner: LifecycleOwner?, observer: Observer<Boolean>)

    fun isShown(): Boolean = true

    fun restore(outState: Bundle?) : Unit = Unit

    fun onCreate(owerActivity: Context) : Unit = Unit

    fun onResume(): Unit = Unit
}
