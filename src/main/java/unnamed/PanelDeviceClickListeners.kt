/*
 * The actions of the panel device screen's toolbar and bottom buttons. Moving to the top and
 * removing change the grid (the new order is saved on leaving); updating the room and adding to
 * the home hand the selected devices to those screens (request 201).
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.calverex.smart.device.list.management.panel.PanelDeviceManagementActivity

/** Cancel: leaves, asking first when the order changed. */
class LeftActionClickListener(private val activity: PanelDeviceManagementActivity, private val arity: Int) :
    View.OnClickListener {
    override fun onClick(v: View) = activity.confirmExit()
}

/** Done: saves the order. */
class RightActionClickListener(private val activity: PanelDeviceManagementActivity, private val arity: Int) :
    View.OnClickListener {
    override fun onClick(v: View) = activity.saveOrder()
}

/** Puts the selected devices first, in their order. */
class MoveTopClickListener(private val activity: PanelDeviceManagementActivity, private val arity: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val items = activity.adapter.items
        val moved = items.filter { it.select } + items.filterNot { it.select }
        if (moved != items) {
            activity.adapter.items = ArrayList(moved)
            activity.orderChanged = true
            activity.adapter.notifyDataSetChanged()
        }
    }
}

/** Takes the selected devices off the panel. */
class RemoveDevicesClickListener(private val activity: PanelDeviceManagementActivity, private val arity: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.adapter.items = activity.adapter.items.filterNot { it.select }
        activity.selectedDevices.clear()
        activity.orderChanged = true
        activity.updateSelectionState()
        activity.adapter.notifyDataSetChanged()
    }
}

/** Opens the room setting of the selected devices. */
class UpdateRoomClickListener(private val activity: PanelDeviceManagementActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        RouteNavigator.route(activity, "device_room_update", selection(activity), 201)
    }
}

/** Adds the selected devices to the home as cards. */
class AddHomeClickListener(private val activity: PanelDeviceManagementActivity, private val arity: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        RouteNavigator.route(activity, "whole_house_add_card_home", selection(activity), 201)
    }
}

private fun selection(activity: PanelDeviceManagementActivity): Bundle = Bundle().apply {
    putStringArrayList("devIds", ArrayList(activity.selectedDevices.map { it.panelDeviceId }))
}

/** Back: leaves, asking first when the order changed. */
class PanelBackPressedCallback(private val activity: PanelDeviceManagementActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.confirmExit()
}
