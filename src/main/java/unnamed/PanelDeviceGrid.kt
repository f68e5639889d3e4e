/*
 * The panel device grid's sizing: the screen's size, the column count that fits it, and the
 * spacing between cells.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.ThingThemeUtil

object ScreenSizeProvider {
    /** The screen's smallest width in dp. */
    fun current(): Int = AppContextHolder.getContext().resources.configuration.smallestScreenWidthDp
}

object SafeSizeScreenManager {
    /** The screen's width and height in pixels. */
    val screenProperties: IntArray
        get() = AppContextHolder.getContext().resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}

object GridSpanCalculator {
    private const val CELL_DP = 96f

    /** How many cells of CELL_DP plus spacing fit in the width less both margins (at least one). */
    fun calculate(context: Context, smallestWidthDp: Int, fixedSpan: Int?, widthPx: Int, spacingPx: Int, marginPx: Int): Int =
        fixedSpan ?: maxOf(1, (widthPx - 2 * marginPx) / (ThingThemeUtil.dp2px(context, CELL_DP) + spacingPx))
}

/** Spacing around each grid cell: top above it, half of horizontal on each side, vertical below. */
class GridSpacingItemDecoration(private val top: Int, private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, top, horizontal / 2, vertical)
    }
}
