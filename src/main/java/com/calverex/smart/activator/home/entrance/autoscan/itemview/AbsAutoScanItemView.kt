/*
 * An item of the auto-scan list: inflates its layout into itself and tells its type.
 */
package com.calverex.smart.activator.home.entrance.autoscan.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class AbsAutoScanItemView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {
    protected val mRootView: View = LayoutInflater.from(context).inflate(getLayout(), this, true)

    abstract fun refresh()

    abstract fun getLayout(): Int

    abstract val type: ItemType
}
