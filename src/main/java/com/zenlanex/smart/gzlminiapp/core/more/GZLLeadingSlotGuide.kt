/*
 * Builds a dark arrow bubble with a description and a hint line in which a composite "more" chip
 * image replaces a placeholder. Tapping the content closes it, and the dismiss listener then
 * stores a per-user shown flag in SharedPrefs and calls the caller's onDismiss. show anchors the
 * bubble and returns it so the caller can hold or close it. bindMoreHint builds the hint, using
 * createMoreChip for the bitmap and CenteredImageSpan to draw it mid-line.
 */
package com.zenlanex.smart.gzlminiapp.core.more

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.zenlanex.smart.gzlminiapp.R
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.widget.MiniAppPopArrow

import unnamed.PathUtils
import unnamed.SharedPrefs

@Keep
class GZLLeadingSlotGuide(
    private val context: Context,
    private val miniApp: MiniApp?,
    private val description: String,
    private val onDismiss: () -> Unit,
) {

    private val popArrow = MiniAppPopArrow(context, dp(189))

    init {
        popArrow.touchDismissEnabled = true
        popArrow.setOutsideTouchable(true)
        popArrow.arrowEnabled = true
        popArrow.bgColor = 0xFF434343.toInt()
        popArrow.cornerRadius = dp(12)
        val guidePad = dp(16)
        popArrow.contentPaddingLeft = guidePad
        popArrow.contentPaddingRight = guidePad
        // 箭头面板的内边距上下都设置为16
        popArrow.contentPaddingTop = guidePad
        popArrow.contentPaddingBottom = guidePad
        val boardMargin = dp(8)
        popArrow.marginVertical = boardMargin
        popArrow.marginHorizontal = boardMargin

        val root = LayoutInflater.from(context).inflate(R.layout.gzl_leading_slot_guide_layout, null)
        root.findViewById<TextView>(R.id.gzl_guide_title).apply {
            text = description
            setTextColor(Color.WHITE)
        }
        root.findViewById<TextView>(R.id.gzl_guide_more_hint).apply {
            setTextColor(0x99FFFFFF.toInt())
            bindMoreHint(this)
        }
        // 整块引导区可点击关闭。
        root.setOnClickListener { popArrow.dismiss() }
        popArrow.bubbleView = root
        popArrow.setOnDismissListener {
            // A null or empty user id falls back to "guest", so the key becomes
            // gzl_leading_slot_guide_shown_guest; this class only writes the flag, and it does so
            // on every dismiss.
            val userId = PathUtils.currentUserId().orEmpty().ifEmpty { "guest" }
            SharedPrefs.putBoolean(KEY_SHOWN + userId, true)
            onDismiss()
        }
    }

    fun show(anchor: View): MiniAppPopArrow {
        popArrow.showAtAnchor(anchor)
        return popArrow
    }

    private fun bindMoreHint(textView: TextView) {
        // A lookup that returns the key itself counts as missing, and the bundled string resource
        // is used instead.
        val template = PathUtils.getLocalizedString(miniApp, "miniapp_leading_guide_more")
            .takeIf { it != "miniapp_leading_guide_more" }
            ?: context.getString(R.string.gzl_leading_guide_more_hint)
        val text = template.replace("%1\$s", "\uFFFC")
        // 加载 "更多" chip: 底框
        val moreBtnBitmap = createMoreChip() ?: run {
            // 如果 chip 加载不出来，做一下降级兜底
            val placeholderIndex = text.indexOf("\uFFFC")
            // Without a chip the slot is shown as an ellipsis; with no slot the template is shown
            // unchanged.
            textView.text = if (placeholderIndex >= 0) text.replace("\uFFFC", "…") else template
            return
        }
        val placeholderIndex = text.indexOf("\uFFFC")
        // 没有占位符时直接显示文本
        if (placeholderIndex < 0) {
            textView.text = text
            return
        }
        // SpannableString 是 CharSequence 的一个“带样式文本”实现，它不是简单地拼字符串 + 图片，而是给字符串里某些区间打上“富文本标记（span）”。
        textView.text = SpannableString(text).apply {
            setSpan(
                CenteredImageSpan(context, moreBtnBitmap),
                placeholderIndex,
                placeholderIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // 用于将两个资源合成一个，并且居中展示，方便弹窗使用
    private fun createMoreChip(): Bitmap? {
        // A missing drawable yields null, which sends bindMoreHint to its text-only fallback.
        val chipBg = ContextCompat.getDrawable(context, R.drawable.gzl_leading_guide_more_chip) ?: return null
        val chipIcon = ContextCompat.getDrawable(context, R.drawable.navbar_capsule_more_light) ?: return null
        // chip 尺寸，px
        val chipSize = dp(14)
        val chipIconSize = dp(16)
        val bitmap = Bitmap.createBitmap(chipSize, chipSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        chipBg.setBounds(0, 0, chipSize, chipSize)
        chipBg.draw(canvas)

        // The icon is larger than the chip, so the offset is negative: at density 2, (28 - 32) / 2
        // = -2 gives bounds -2..30, and the 28 px bitmap keeps only the icon's central part.
        val iconOffset = (chipSize - chipIconSize) / 2
        chipIcon.setBounds(iconOffset, iconOffset, iconOffset + chipIconSize, iconOffset + chipIconSize)
        chipIcon.draw(canvas)
        return bitmap
    }

    private fun dp(value: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (value * scale + 0.5f).toInt()
    }

    class CenteredImageSpan(context: Context, bitmap: Bitmap) :
        ImageSpan(context, bitmap) {

        // 重写尺寸与绘制，使图片相对文字垂直居中

        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?,
        ): Int {
            val bounds = drawable.bounds
            if (fm != null) {
                // Ascent is negative and descent positive, so their average is the text's vertical
                // middle relative to the baseline.
                val fontHeight = (fm.ascent + fm.descent) / 2
                // The line metrics are replaced by the image's extent around that middle: ascent
                // -30, descent 10 and a 28 px image give middle -10, ascent -24 and descent 4.
                fm.ascent = fontHeight - bounds.height() / 2
                fm.descent = fontHeight + bounds.height() / 2
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }
            // The advance width is the drawable's right edge.
            return bounds.right
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            val drawable: Drawable = drawable
            canvas.save()
            // Centres the image in the line box: top 0, bottom 40 and height 28 give a shift of 6;
            // save and restore keep this shift from reaching later text.
            val translateY = top + (bottom - top - drawable.bounds.height()) / 2f
            canvas.translate(x, translateY)
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    companion object {
        private const val KEY_SHOWN = "gzl_leading_slot_guide_shown_"
    }
}
