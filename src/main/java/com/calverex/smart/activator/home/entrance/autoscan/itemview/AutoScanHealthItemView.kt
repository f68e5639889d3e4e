/*
 * Auto-scan list item for the search-device-failure case, with a fixed layout and no refresh work.
 * Callers attach a recovery action through setOnRecoveryClickListener. It finds the recovery view
 * in mRootView and wraps the lambda in a RecoveryClickListener.
 */
package com.calverex.smart.activator.home.entrance.autoscan.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calverex.smart.activator.home.entrance.R
import unnamed.RecoveryClickListener

class AutoScanHealthItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_STYLE
) : AbsAutoScanItemView(context, attrs, defStyle) {

    override fun refresh() {}

    override fun getLayout(): Int = R.layout.layout_tpc_scan_health_gauge_preview_item

    override val type: ItemType
        get() = ItemType.SEARCH_DEVICE_FAILURE_ITEM

    fun setOnRecoveryClickListener(listener: () -> Unit) {
        mRootView.findViewById<View>(R.id.tuya_fail_recovery).setOnClickListener(RecoveryClickListener(listener, 0))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
