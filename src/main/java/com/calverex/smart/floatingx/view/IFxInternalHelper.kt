/*
 * Exposes an optional view holder and a required FrameLayout container to internal callers.
 */
package com.calverex.smart.floatingx.view

import android.widget.FrameLayout
import unnamed.FxViewHolder

interface IFxInternalHelper {
    val viewHolder: FxViewHolder?
    val containerView: FrameLayout
}
