/*
 * A RecyclerView whose measured height is capped at maxHeight: onMeasure narrows the height spec
 * to AT_MOST maxHeight when the parent offers more, and assigning maxHeight triggers a new layout.
 */
package com.calverex.smart.scene.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.R

class MaxHeightRecyclerView : RecyclerView {

    var maxHeight: Int = Int.MAX_VALUE
        set(value) {
            field = value
            // Without this, a new cap would only take effect on the next unrelated layout pass.
            requestLayout()
        }

    /**
     * Delegates with a fixed default style attribute, so a view inflated from XML without a style
     * still gets one.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.maxHeightRecyclerViewStyle // default style attribute
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Example: with maxHeight 500, a parent spec of EXACTLY 800 becomes AT_MOST 500, while a
        // spec of 300 passes through unchanged with its original mode.
        val newHeightSpec = MeasureSpec.getSize(heightSpec).let { height ->
            if (height > maxHeight) {
                MeasureSpec.makeMeasureSpec(
                    maxHeight,
                    MeasureSpec.AT_MOST
                )
            } else {
                heightSpec
            }
        }

        super.onMeasure(widthSpec, newHeightSpec)
    }


}
