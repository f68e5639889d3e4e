/*
 * Lays out children in two groups. Children whose LayoutParams3 has isSticky set are stacked top
 * to bottom. The rest start under that stack unless gravity pins them to the bottom or right edge.
 * onMeasure sorts the children into two lists and measures the sticky ones first, subtracting
 * their heights from the space the others may use. onLayout reads those lists, so it depends on a
 * measure pass having run first.
 */
package com.calverex.smart.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class HomeContainerView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Sticky children in child index order; rebuilt by every onMeasure.
     */
    private val stickyViews by lazy { arrayListOf<View>() }
    /**
     * Non-sticky children, also rebuilt by onMeasure; they all share one top, so they may overlap.
     */
    private val views by lazy { arrayListOf<View>() }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val parentLeft = paddingLeft

        // Sticky children are stacked from the top; the others are laid out below them
        var stickyTop = paddingTop
        // Example: with paddingTop 10, a child with topMargin 4, height 50 and bottomMargin 6 is
        // placed at top 14, and stickyTop moves to 70.
        stickyViews.forEach { child ->
            if (child.visibility == View.GONE) return@forEach
            val lp = child.layoutParams as? MarginLayoutParams
            // Sticky children ignore gravity and always start at the left padding plus their left
            // margin.
            val childLeft = parentLeft + (lp?.leftMargin ?: 0)
            val childTop = stickyTop + (lp?.topMargin ?: 0)
            child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
            )
            stickyTop = childTop + child.measuredHeight + (lp?.bottomMargin ?: 0)
        }

        views.forEach { child ->
            if (child.visibility == GONE) return@forEach
            // This cast holds because LayoutParams3 is a subtype of LayoutParams and
            // checkLayoutParams admits only LayoutParams3.
            val lp = child.layoutParams as LayoutParams

            var gravity = lp.gravity
            // A gravity of -1 means none was set, and the child is treated as top-start.
            if (gravity == -1) {
                gravity = Gravity.TOP or Gravity.START
            }

            val layoutDirection = layoutDirection
            // START and END are resolved against the layout direction, so in a right-to-left
            // layout START becomes RIGHT.
            val absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection)
            val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK

            // Only RIGHT is honoured horizontally; LEFT, center and the default all place the
            // child at the left padding plus margin. Example: width 1080, no padding, rightMargin
            // 16 and child width 200 give left 864.
            val childLeft = when (absoluteGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.RIGHT -> right - left - paddingRight - lp.rightMargin - child.measuredWidth
                else -> parentLeft + lp.leftMargin
            }

            // Only BOTTOM is honoured vertically; any other value puts the child just under the
            // sticky stack, plus its top margin.
            val childTop = when (verticalGravity) {
                Gravity.BOTTOM -> bottom - top - paddingBottom - lp.bottomMargin - child.measuredHeight
                else -> stickyTop + lp.topMargin
            }

            child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Both lists are cleared on every pass, so added or removed children, and children whose
        // sticky flag changed, are sorted again.
        stickyViews.clear()
        views.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // This cast holds for children added through addView, because checkLayoutParams forces
            // other params through generateLayoutParams first.
            val params = child.layoutParams as LayoutParams3
            when {
                params.isSticky -> stickyViews.add(child)
                else -> views.add(child)
            }
        }

        var usedHeight = 0
        stickyViews.forEach { child ->
            if (child.visibility == View.GONE) return@forEach
            // Passes the height already used, so each sticky child is measured against the space
            // left below the earlier ones. Example: with an exact height of 2000, sticky children
            // of 150 and 100 leave 1750 for the next child, before padding and margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, usedHeight)
            val count = child.measuredHeight
            usedHeight += count
        }

        views.forEach { child ->
            if (child.visibility == View.GONE) return@forEach
            // Every non-sticky child is measured against the same remaining space, so a
            // MATCH_PARENT child fills the height left below the whole sticky stack.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, usedHeight)
        }

        // The container reports the sizes given in the parent's specs in both directions, whatever
        // its children measured.
        val finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        setMeasuredDimension(finalWidthMeasureSpec, finalHeightMeasureSpec)
    }

    /**
     * Only LayoutParams3 passes this check, so addView converts any other params through
     * generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams3
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Children added without params fill the container in both directions.
        return LayoutParams3(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams3(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // On top of what LayoutParams3(p) keeps, gravity is copied from FrameLayout params and the
        // sticky flag from LayoutParams3.
        val lp = LayoutParams3(p)
        if (p is LayoutParams) {
            lp.gravity = p.gravity
        }
        if (p is LayoutParams3) {
            lp.isSticky = p.isSticky
        }
        return lp
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
