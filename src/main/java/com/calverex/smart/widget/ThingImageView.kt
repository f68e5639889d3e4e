/*
 * An ImageView that can show its image clipped to a circle.
 */
package com.calverex.smart.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

class ThingImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    enum class DisplayType { NORMAL, CIRCLE }

    fun setDisplayType(type: DisplayType) {
        // Clipping is what cuts the drawing to the outline; NORMAL turns it off, so BACKGROUND
        // only shapes the shadow.
        clipToOutline = type == DisplayType.CIRCLE
        outlineProvider = if (type == DisplayType.CIRCLE) CIRCLE else ViewOutlineProvider.BACKGROUND
    }

    private companion object {
        val CIRCLE = object : ViewOutlineProvider() {
            // The oval spans the view's current bounds, so a 200×100 view clips to an ellipse, not
            // a circle.
            override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
        }
    }
}
