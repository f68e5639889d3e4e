/*
 * Shows BoardItem entries as tappable icon-and-title rows inside an arrow bubble anchored to a
 * view. The constructor styles the bubble and inflates the row container once, and each show
 * rebinds the rows before opening the bubble. Items receive onShow as their rows are added,
 * onClick when tapped and onDismiss when the bubble closes; boardItems and itemDismissed carry
 * that state from binding to dismissal.
 */
package com.zenlanex.smart.gzlminiapp.core.more

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep

import com.zenlanex.smart.gzlminiapp.R
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.widget.MiniAppPopArrow
import com.zenlanex.smart.gzlminiapp.open.api.BoardHost
import com.zenlanex.smart.gzlminiapp.open.api.BoardItem

import unnamed.Logger
import unnamed.MiniAppConfigs
import unnamed.ViewTintUtils

@Keep
class GZLBoardLeadingMenu(
    private val context: Context,
    private val miniApp: MiniApp,
) {

    private val popArrow = MiniAppPopArrow(context)
    private val layoutMain: LinearLayout

    // 面板宽 170dp、按钮高 48dp。
    private val cardWidth = dp(170)
    /**
     * Used both as the bubble's left content padding and subtracted from each row width, so a row
     * plus the padding spans exactly cardWidth.
     */
    private val padLeft = dp(16)

    // 当前面板内的业务项，用于在气泡关闭（含外部触摸关闭）时统一触发 onDismiss。
    private var boardItems: List<BoardItem>? = null

    // 保证 onDismiss 只触发一次。
    private var itemDismissed = false

    private val boardHost = object : BoardHost {}

    private val TAG = "GZLBoardLeadingMenu"

    init {
        popArrow.bgColor = MiniAppConfigs.forApp(miniApp.miniAppId).themeColors.getB1()
        popArrow.touchDismissEnabled = true
        popArrow.setOutsideTouchable(true)
        popArrow.arrowEnabled = true
        popArrow.cornerRadius = dp(12)
        popArrow.contentPaddingLeft = padLeft
        popArrow.contentPaddingRight = 0
        popArrow.contentPaddingTop = 0
        popArrow.contentPaddingBottom = 0
        // 上下左右的margin统一设置为8
        val boardMargin = dp(8)
        popArrow.marginVertical = boardMargin
        popArrow.marginHorizontal = boardMargin
        // Clamped so the gap between bubble and anchor is never negative.
        popArrow.anchorGap = Math.max(0, dp(2))
        popArrow.bgColor = -1

        val root = LayoutInflater.from(context).inflate(R.layout.gzl_rai_menu_layout, null)
        layoutMain = root.findViewById(R.id.ll_menu)
        layoutMain.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        // 最小宽度为面板宽度
        layoutMain.minimumWidth = cardWidth
        popArrow.bubbleView = root

        popArrow.setOnDismissListener { notifyItemsDismiss() }
    }

    fun show(anchor: View?, items: List<BoardItem>) {
        // A null anchor or an empty list returns without touching any state, so items bound
        // earlier stay in boardItems.
        if (anchor == null || items.isEmpty()) return
        bindItems(items)
        popArrow.arrowOffset = dp(16)
        popArrow.showAtAnchor(anchor)
    }

    private fun bindItems(items: List<BoardItem>) {
        boardItems = items
        itemDismissed = false
        // Clearing first stops rows from an earlier show from accumulating; items are added and
        // notified in list order.
        layoutMain.removeAllViews()
        items.forEach { item ->
            val btnParams = LinearLayout.LayoutParams(cardWidth - padLeft, dp(48))
            btnParams.gravity = Gravity.CENTER_VERTICAL
            layoutMain.addView(createItemView(item), btnParams)
            // 项加入面板后立即回调 onShow。
            item.onShow()
        }
    }

    private fun createItemView(item: BoardItem): View {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.gzl_menu_item_right_img_layout, layoutMain, false)
        // 右侧内边距置 0
        itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, 0, itemView.paddingBottom)
        val icon = itemView.findViewById<ImageView>(R.id.iv_left)
        icon.setImageDrawable(item.icon)
        // SRC_IN tinting recolours every icon to CONTENT_COLOR whatever its own colours, matching
        // the title text.
        ViewTintUtils.setImageTintList(icon, ColorStateList.valueOf(CONTENT_COLOR))
        ViewTintUtils.setImageTintMode(icon, PorterDuff.Mode.SRC_IN)
        itemView.findViewById<TextView>(R.id.tv_title).apply {
            text = item.title
            setTextColor(CONTENT_COLOR)
        }
        itemView.findViewById<View>(R.id.iv_right).visibility = View.GONE
        itemView.setOnClickListener { onItemClick(item, it) }
        return itemView
    }

    private fun onItemClick(item: BoardItem, view: View) {
        // Only the item's own handler runs; the bubble stays open.
        item.onClick()
    }

    private fun notifyItemsDismiss() {
        if (itemDismissed) return
        itemDismissed = true
        boardItems?.forEach {
            // Each callback is wrapped so that one item's exception is logged and the remaining
            // items are still notified.
            try {
                it.onDismiss()
            } catch (e: Throwable) {
                Logger.error(TAG, e.message)
            }
        }
        boardItems = null
    }

    private fun dp(value: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 170 dp at density 2.75 gives
        // 467.5 + 0.5 = 468.
        return (value * scale + 0.5f).toInt()
    }

    companion object {
        /**
         * Black with alpha 0xE6, shared by the icon tint and the title text.
         */
        private const val CONTENT_COLOR = 0xE6000000.toInt()
    }
}
