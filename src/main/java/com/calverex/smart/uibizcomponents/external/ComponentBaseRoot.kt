/*
 * Root of a UI component that several implementations can fill: it keeps the component's key and
 * the variant named by its layout attribute "componentN", and hosts the delegate that a
 * ComponentDelegateFactory chose. Subclasses say how to build the native implementation.
 */
package com.calverex.smart.uibizcomponents.external

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class ComponentBaseRoot(
    context: Context,
    private val attrs: AttributeSet?,
    defStyleAttr: Int,
    val key: String
) : FrameLayout(context, attrs, defStyleAttr) {

    var delegate: Any? = null
        private set

    /** The variant that the layout asks for, or null for the default. */
    fun getAttrComponentN(): String? = attrs?.getAttributeValue(null, "componentN")

    /** Keeps the delegate; a delegate that is a view is shown in place of the previous one. */
    fun setDelegate(delegate: Any) {
        this.delegate = delegate
        if (delegate is View) {
            removeAllViews()
            addView(delegate, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    open fun makeNativeImplCreator(context: Context, attrs: AttributeSet?, defStyleAttr: Int): Any =
        throw UnsupportedOperationException("$key has no native implementation")
}
