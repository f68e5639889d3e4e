/*
 * Layout params of a HomeContainerView child: a sticky child stacks at the top (app:isSticky).
 */
package com.calverex.smart.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calverex.smart.R

class LayoutParams3 : FrameLayout.LayoutParams {
    /**
     * Stays false unless XML sets it; both copying constructors leave it false, even when the
     * source is a LayoutParams3.
     */
    var isSticky = false

    constructor(width: Int, height: Int) : super(width, height)

    constructor(source: ViewGroup.LayoutParams) : super(source)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads the child's XML attributes; recycle frees the TypedArray and must come after the
        // read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.HomeContainerView_Layout)
        isSticky = a.getBoolean(R.styleable.HomeContainerView_Layout_isSticky, false)
        a.recycle()
    }
}
