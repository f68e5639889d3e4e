/*
 * The photo screen's zoom tiers (1x, 2x, 5x, 10x within the camera's bounds, and the minimum when
 * below 1x): a tap asks for that ratio; the tier nearest the current ratio is selected.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class ZoomTierBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onTierClick: ((Float) -> Unit)? = null

    fun setOnTierClick(listener: (Float) -> Unit) {
        onTierClick = listener
    }

    fun update(state: ZoomModel.Snapshot) {
        removeAllViews()
        val tiers = (listOf(state.minRatio) + listOf(1f, 2f, 5f, 10f)).filter { it in state.minRatio..state.maxRatio }.distinct()
        val nearest = tiers.minByOrNull { Math.abs(it - state.ratio) }
        tiers.forEach { tier ->
            addView(TextView(context).apply {
                text = context.getString(com.calverex.smart.take.photo.R.string.take_photo_zoom_tier, tier)
                gravity = Gravity.CENTER
                isSelected = tier == nearest
                setPadding(24, 12, 24, 12)
                setOnClickListener { onTierClick?.invoke(tier) }
            })
        }
    }
}
