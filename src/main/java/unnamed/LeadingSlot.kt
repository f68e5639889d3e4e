/*
 * The slot just before the capsule buttons, where a board puts its entry. It sits below the status
 * bar and shows only while the capsule does.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil

class LeadingSlot @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun changeTopMargin() {
        StatusBarUtil.setTopMarginBelowStatusBar(this)
    }

    fun followCapsule(capsuleVisible: Boolean) {
        visibility = if (capsuleVisible) VISIBLE else GONE
    }
}
