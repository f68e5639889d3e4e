/*
 * A one-column wheel: draws its rows centred on the selected one, each rowHeightPx high. Dragging
 * moves the rows; on release the wheel settles on the row nearest the centre and reports it.
 */
package com.zenlafen.xelement.pickerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class GZLWheelView(context: Context) : View(context) {
    var items: List<PickerViewColumnItemStyle> = emptyList()
        private set
    var selectedIndex = 0
        private set
    /**
     * Kept at least 1 by its setter, since the release step divides by it.
     */
    private var rowHeight = 1
    private var selectedColor = 0
    private var unselectedColor = 0
    private var dragStartY = 0f
    /**
     * Finger travel since the drag began; draw shifts all rows by it, release turns it into rows.
     */
    private var dragOffset = 0f
    private var onSelectedChanged: ((Int) -> Unit)? = null
    private var onScrollStart: (() -> Unit)? = null
    private var onScrollEnd: (() -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setSelectedTextColor(color: Int) { selectedColor = color; invalidate() }
    fun setUnselectedTextColor(color: Int) { unselectedColor = color; invalidate() }
    fun setRowHeightPx(px: Int) { rowHeight = px.coerceAtLeast(1); invalidate() }
    fun setTextSizePx(px: Float) { paint.textSize = px; invalidate() }
    fun setTypeface(typeface: Typeface) { paint.typeface = typeface; invalidate() }
    fun setOnSelectedChanged(listener: (Int) -> Unit) { onSelectedChanged = listener }
    fun setOnScrollStart(listener: () -> Unit) { onScrollStart = listener }
    fun setOnScrollEnd(listener: () -> Unit) { onScrollEnd = listener }

    /**
     * The index is stored unchecked; an out-of-range value is clamped only on the next release.
     */
    fun setItems(items: List<PickerViewColumnItemStyle>, selected: Int) {
        this.items = items
        selectedIndex = selected
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val centreY = height / 2f + dragOffset
        items.forEachIndexed { index, item ->
            paint.color = item.textColor ?: if (index == selectedIndex) selectedColor else unselectedColor
            // Rows sit (index − selectedIndex) × rowHeight from centre, e.g. index 3 with
            // selection 1 and rowHeight 40 is 80 px below; half of ascent plus descent centres the
            // glyphs there.
            val y = centreY + (index - selectedIndex) * rowHeight - (paint.ascent() + paint.descent()) / 2
            canvas.drawText(item.text, width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { dragStartY = event.y; onScrollStart?.invoke() }
            MotionEvent.ACTION_MOVE -> { dragOffset = event.y - dragStartY; invalidate() }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With rowHeight 40, a downward drag of 90 is 2.25 rows, rounding to 2, so index 5
                // settles on 3; the result is clamped to the list, and to 0 when it is empty.
                val target = (selectedIndex - (dragOffset / rowHeight).roundToInt()).coerceIn(0, (items.size - 1).coerceAtLeast(0))
                dragOffset = 0f
                invalidate()
                // Scroll end is reported before the selection change, and the selection callback
                // fires only when the settled row differs.
                onScrollEnd?.invoke()
                if (target != selectedIndex) {
                    selectedIndex = target
                    onSelectedChanged?.invoke(target)
                }
            }
        }
        return true
    }
}
