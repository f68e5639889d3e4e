/*
 * A mini-app page's navigation bar: back and home buttons, the title, and more and close buttons.
 * Each button runs the action set for it; close also has a long-press action.
 */
package com.zenlanex.smart.gzlminiapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil

class GZLNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Each button is a text view showing a glyph. The init block adds the children left to right
     * as back, home, title, more, close.
     */
    val backButton = button("<")
    val homeButton = button("⌂")
    val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    val moreButton = button("…")
    val closeButton = button("×")

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        addView(homeButton)
        // A width of 0 with weight 1 gives the title all the space the four buttons leave. The
        // buttons keep their natural widths at the edges.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(moreButton)
        addView(closeButton)
    }

    private fun button(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        // The minimum width is 40 dp converted to pixels by the screen density, for example 120 px
        // at density 3.
        minWidth = (40 * resources.displayMetrics.density).toInt()
    }

    fun changeTopMargin() {
        StatusBarUtil.setTopMarginBelowStatusBar(this)
    }

    /** The page that owns this bar went away: its actions are dropped. */
    fun onPageDetach() {
        // Clearing the listeners drops the references to the page's action lambdas, so a tap can
        // no longer run a detached page's actions.
        listOf(backButton, homeButton, moreButton, closeButton).forEach { it.setOnClickListener(null) }
        closeButton.setOnLongClickListener(null)
    }

    fun setNavigationBarTitle(title: String?, titleColor: Int?) {
        titleView.text = title
        titleColor?.let { titleView.setTextColor(it) }
    }

    fun setNavigationBarColor(textColor: Int?, backgroundColor: Int?, animationDuration: Long?, animationTiming: String?) {
        // A null argument leaves that colour as it was. The text colour goes to all five children,
        // the title included, and neither animation argument is read.
        textColor?.let { c -> listOf(backButton, homeButton, titleView, moreButton, closeButton).forEach { it.setTextColor(c) } }
        backgroundColor?.let { setBackgroundColor(it) }
    }

    fun setOnBackClickListener(action: () -> Unit) = backButton.setOnClickListener { action() }

    fun setOnHomeClickListener(action: () -> Unit) = homeButton.setOnClickListener { action() }

    fun setOnCloseClickListener(action: () -> Unit) = closeButton.setOnClickListener { action() }

    fun setOnMoreClickListener(action: () -> Unit) = moreButton.setOnClickListener { action() }

    /**
     * Returning true marks the long press as handled, so no click follows when the finger lifts.
     */
    fun setOnCloseLongClickListener(action: () -> Unit) = closeButton.setOnLongClickListener { action(); true }

    fun hideMoreButton() {
        // GONE rather than INVISIBLE frees the button's space, which the weighted title then takes
        // up.
        moreButton.visibility = GONE
    }
}
