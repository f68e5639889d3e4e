/*
 * Board entry with a title and icon, whose show, click and dismiss hooks default to no-ops.
 */
package com.zenlanex.smart.gzlminiapp.open.api

import android.graphics.drawable.Drawable

interface BoardItem {
    val title: String
    val icon: Drawable

    fun onShow() {}

    fun onClick() {}

    fun onDismiss() {}
}
