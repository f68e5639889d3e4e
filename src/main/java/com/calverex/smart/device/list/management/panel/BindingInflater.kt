/*
 * Turns a layout inflater into the activity's binding. It inflates the layout, looks up each
 * required child in a fixed order, and returns the binding only when all of them are found. The id
 * variable always holds the ID currently being looked up, so when a lookup returns null, the
 * thrown exception names the first missing view.
 */
package com.calverex.smart.device.list.management.panel

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar
import unnamed.ActivityPanelDeviceManagementBinding
import unnamed.ViewFinder

/**
 * Inflates the panel device management layout and binds its required child views.
 */
object BindingInflater : (LayoutInflater) -> ActivityPanelDeviceManagementBinding {
    override fun invoke(p0: LayoutInflater): ActivityPanelDeviceManagementBinding {
        // Inflated without a parent, so the view is not attached to any hierarchy yet.
        val view = p0.inflate(2131558605, null, false)
        var id = 2131364581
        // This LinearLayout is only checked for presence and is not kept in the binding.
        if ((ViewFinder.findById(2131364581, view) as LinearLayout?) != null) {
            id = 2131365929
            val recyclerView = ViewFinder.findById(2131365929, view) as RecyclerView?
            if (recyclerView != null) {
                id = 2131366019
                val layout = ViewFinder.findById(2131366019, view) as RelativeLayout?
                if (layout != null) {
                    id = 2131367004
                    val toolbar = ViewFinder.findById(2131367004, view) as ThingCommonToolbar?
                    if (toolbar != null) {
                        id = 2131367063
                        val tvAddHome = ViewFinder.findById(2131367063, view) as TextView?
                        if (tvAddHome != null) {
                            id = 2131367139
                            val tvMoveTop = ViewFinder.findById(2131367139, view) as TextView?
                            if (tvMoveTop != null) {
                                id = 2131367165
                                val tvRemoveDevices = ViewFinder.findById(2131367165, view) as TextView?
                                if (tvRemoveDevices != null) {
                                    id = 2131367215
                                    val tvUpdateRoom = ViewFinder.findById(2131367215, view) as TextView?
                                    if (tvUpdateRoom != null) {
                                        // The inflated root must be a RelativeLayout, or the cast
                                        // fails.
                                        return ActivityPanelDeviceManagementBinding(
                                            view as RelativeLayout,
                                            recyclerView,
                                            layout,
                                            toolbar,
                                            tvAddHome,
                                            tvMoveTop,
                                            tvRemoveDevices,
                                            tvUpdateRoom
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
