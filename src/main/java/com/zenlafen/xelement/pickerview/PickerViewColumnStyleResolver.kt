/* Reads an option node's text style: the colour and typeface of its first text view, if any. */
package com.zenlafen.xelement.pickerview

import android.widget.TextView
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.LynxUI

internal object PickerViewColumnStyleResolver {
    private fun textView(node: LynxBaseUI): TextView? {
        val own = (node as? LynxUI<*>)?.let { runCatching { it.view }.getOrNull() as? TextView }
        return own ?: node.children.firstNotNullOfOrNull { textView(it) }
    }

    fun resolve(node: LynxBaseUI, label: String, textSizePx: Float): PickerViewColumnItemStyle {
        val view = textView(node)
        return PickerViewColumnItemStyle(label, view?.currentTextColor, view?.typeface)
    }

    fun styleFingerprint(nodes: List<LynxBaseUI>): Int =
        nodes.map { textView(it)?.let { v -> v.currentTextColor to v.typeface } }.hashCode()
}
