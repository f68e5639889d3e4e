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
import com.calverex.smart.device.list.management.R
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar
import unnamed.ActivityPanelDeviceManagementBinding
import unnamed.ViewFinder

/**
 * Inflates the panel device management layout and binds its required child views.
 */
object BindingInflater : (LayoutInflater) -> ActivityPanelDeviceManagementBinding {
    override fun invoke(p0: LayoutInflater): ActivityPanelDeviceManagementBinding {
        // Inflated without a parent, so the view is not attached to any hierarchy yet.
        val view = p0.inflate(R.layout.activity_panel_device_management, null, false)
        var id = R.id.ll_bottom
        // This LinearLayout is only checked for presence and is not kept in the binding.
        if ((ViewFinder.findById(R.id.ll_bottom, view) as LinearLayout?) != null) {
            id = R.id.recycler_view
            val recyclerView = ViewFinder.findById(R.id.recycler_view, view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.rl_bottom
                val layout = ViewFinder.findById(R.id.rl_bottom, view) as RelativeLayout?
                if (layout != null) {
                    id = R.id.scene_home_toolbar
                    val toolbar = ViewFinder.findById(R.id.scene_home_toolbar, view) as ThingCommonToolbar?
                    if (toolbar != null) {
                        id = R.id.tv_add_home
                        val tvAddHome = ViewFinder.findById(R.id.tv_add_home, view) as TextView?
                        if (tvAddHome != null) {
                            id = R.id.tv_move_top
                            val tvMoveTop = ViewFinder.findById(R.id.tv_move_top, view) as TextView?
                            if (tvMoveTop != null) {
                                id = R.id.tv_remove_devices
                                val tvRemoveDevices = ViewFinder.findById(R.id.tv_remove_devices, view) as TextView?
                                if (tvRemoveDevices != null) {
                                    id = R.id.tv_update_room
                                    val tvUpdateRoom = ViewFinder.findById(R.id.tv_update_room, view) as TextView?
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
