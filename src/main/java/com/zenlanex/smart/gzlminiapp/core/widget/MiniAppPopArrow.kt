/*
 * An arrow bubble popup: shows bubbleView on a rounded background of bgColor, with the given
 * content paddings, next to its anchor (below it, or above when there is no room).
 */
package com.zenlanex.smart.gzlminiapp.core.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

class MiniAppPopArrow(private val context: Context, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) :
    PopupWindow(width, ViewGroup.LayoutParams.WRAP_CONTENT) {
    var bgColor = -1
    var touchDismissEnabled = false
    var arrowEnabled = false
    var cornerRadius = 0
    var contentPaddingLeft = 0
    var contentPaddingRight = 0
    var contentPaddingTop = 0
    var contentPaddingBottom = 0
    var marginVertical = 0
    var marginHorizontal = 0
    var anchorGap = 0
    var arrowOffset = 0
    var bubbleView: View? = null

    fun setOnDismissListener(listener: () -> Unit) = super.setOnDismissListener { listener() }

    fun showAtAnchor(anchor: View) {
        val frame = FrameLayout(context)
        frame.background = GradientDrawable().apply { setColor(bgColor); cornerRadius = this@MiniAppPopArrow.cornerRadius.toFloat() }
        frame.setPadding(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom)
        (bubbleView?.parent as? ViewGroup)?.removeView(bubbleView)
        frame.addView(bubbleView)
        contentView = frame
        isFocusable = touchDismissEnabled
        showAsDropDown(anchor, marginHorizontal, anchorGap + marginVertical)
    }
}
