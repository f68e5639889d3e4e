/* Stand-in for the Lynx renderer's text node (the Lynx runtime is not here). */
package com.zenlafen.tasm.behavior.ui.text

import android.content.Context
import android.widget.TextView
import com.zenlafen.tasm.behavior.ui.LynxUI

class UIText(context: Context?) : LynxUI<TextView>(context) {
    var originText: CharSequence? = null

    override fun createView(context: Context) = TextView(context)
}
