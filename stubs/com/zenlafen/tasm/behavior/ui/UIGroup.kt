/* Stand-in for the Lynx renderer's group node (the Lynx runtime is not here): its children fill its view. */
package com.zenlafen.tasm.behavior.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class UIGroup<T : ViewGroup>(context: Context?) : LynxUI<T>(context) {
    fun measureChildren() {
        for (i in 0 until view.childCount) {
            view.getChildAt(i).measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        }
    }

    fun layoutChildren() {
        for (i in 0 until view.childCount) view.getChildAt(i).layout(0, 0, view.width, view.height)
    }
}
