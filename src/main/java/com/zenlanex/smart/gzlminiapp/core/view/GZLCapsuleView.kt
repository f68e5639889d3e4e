/* The capsule buttons area at the top end of a mini-app page; it sits below the status bar. */
package com.zenlanex.smart.gzlminiapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil

class GZLCapsuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun changeTopMargin() {
        StatusBarUtil.setTopMarginBelowStatusBar(this)
    }
}
