/* One row of a picker column: its label and the text colour and typeface of its option node. */
package com.zenlafen.xelement.pickerview

import android.graphics.Typeface

data class PickerViewColumnItemStyle(
    val text: String,
    val textColor: Int? = null,
    val typeface: Typeface? = null,
)
