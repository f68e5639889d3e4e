/*
 * Compound entry button that inflates its layout into itself, passes clicks on the inner button to
 * a listener that can be set later, and gives its icon text a font loaded from the app's assets.
 */
package com.calverex.smart.activator.ui.kit.widgets.pairingassistant

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.calverex.smart.activator.ui.kit.R
import unnamed.ALog

class PairingAssistantEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : LinearLayout(context, attrs, defStyleAttr) {

    private var entryClickListener: OnEntryClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.activator_view_pairing_assistant_entry, this, true)
        // The listener is read at click time, so it can be set or cleared after construction;
        // while none is set, clicks do nothing.
        findViewById<LinearLayout>(R.id.btn_pairing_assistant_entry).setOnClickListener {
            entryClickListener?.onClick()
        }
        val tvIconFont = findViewById<TextView>(R.id.tv_pairing_assistant_entry_icon)
        tvIconFont?.let {
            // If the font asset is missing or cannot be loaded, the failure is only logged and the
            // icon text stays as inflated.
            runCatching {
                it.typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
                it.text = "\uf34f"
            }.onFailure { throwable ->
                ALog.error("PairingAssistantEntryView: load iconfont failed, ${throwable.message}")
            }
        }
    }

    fun setOnEntryClickListener(listener: OnEntryClickListener?) {
        entryClickListener = listener
    }

    interface OnEntryClickListener {
        fun onClick()
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
