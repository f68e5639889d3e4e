/*
 * A button drawn as a rounded block of one fill color.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class FillButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    fun setFillColor(color: Int) {
        background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = resources.displayMetrics.density * 8
        }
    }
}
