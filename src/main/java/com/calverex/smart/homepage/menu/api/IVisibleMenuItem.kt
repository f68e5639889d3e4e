/*
 * Extends IMenuItem with what a toolbar needs: building the item's view, whether it sits in the
 * toolbar, a priority, an optional guide parameter for a view and a hidden flag.
 */
package com.calverex.smart.homepage.menu.api

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.calverex.smart.home.GuideParam

interface IVisibleMenuItem : IMenuItem {
    fun createView(context: Context, owner: LifecycleOwner, toolbar: Toolbar): View

    fun isVisibleInToolbar(): Boolean

    fun getPriority(): Int

    fun getGuideParam(view: View): GuideParam?

    fun isHidden(): Boolean

    fun refresh(): Unit = Unit
    /**
     * An item that does not override this reports the largest possible Int.
     */
    fun index(): Int = Int.MAX_VALUE
}
