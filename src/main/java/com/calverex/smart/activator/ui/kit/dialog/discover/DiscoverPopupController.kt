/*
 * Drives a popup of devices found during discovery through four states: Idle; a single-device view
 * whose per-second countdown adds the device; a multiple-device list; and Hidden, entered once
 * adding starts. updateDevices takes each scan batch, dedupes it, sorts it by signal strength,
 * then moves the state. refreshUi renders whatever state is current. startAdding is the gate every
 * add passes before callback.onAddDevice. All delayed work runs on a main-looper handler and is
 * cancelled by startAdding, destroy and loss of the view.
 */
package com.calverex.smart.activator.ui.kit.dialog.discover

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.utils.ScanResultGetter
import com.calverex.smart.activator.ui.kit.R
import com.calverex.smart.widget.common.button.ThingCommonButton
import unnamed.ActivatorType
import unnamed.ControllerClickListener
import unnamed.DeviceListAdapter
import unnamed.ShowRunnable
import unnamed.TextUtils2
import unnamed.ViewUtils

class DiscoverPopupController(
    root: View,
    val callback: Callback
) {

    interface Callback {
        fun onAddDevice(uniqueId: String)
    }

    /**
     * Main-looper handler, so the delayed show and the countdown run on the UI thread and can
     * touch the views.
     */
    val handler = Handler(Looper.getMainLooper())

    val rootView: View = root
    val titleView: TextView = root.findViewById(R.id.tv_title)
    val singleDeviceContent: View = root.findViewById(R.id.single_device_content)
    val deviceList: RecyclerView = root.findViewById(R.id.rv_multiple_device_list)
    val singleDeviceIcon: ImageView = root.findViewById(R.id.img_single_device)
    val singleDeviceName: TextView = root.findViewById(R.id.tv_single_device_name)
    val addButton: ThingCommonButton = root.findViewById(R.id.btn_single_device_add)

    /**
     * Row clicks go through startAdding, so a click while paused, detached or already adding is
     * dropped rather than adding twice.
     */
    val adapter = DeviceListAdapter {
        if (startAdding()) {
            callback.onAddDevice(it)
        }
    }

    /**
     * Latest batch after dedupe and sorting. It is not updated while Hidden, so restoreListState
     * rebuilds from the batch seen before adding began.
     */
    var devices: List<ThingActivatorScanDeviceBean> = emptyList()
    var state: DiscoverPopupState = DiscoverPopupState.Idle

    /**
     * An empty batch clears this, so the next non-empty batch schedules the delayed show again.
     */
    var isFirstBatchHandled = false
    var isContentShown = false
    var isPaused = false
    var isCountdownActive = false
    var isDestroyed = false

    val delayedShowRunnable = ShowRunnable(this, 0)

    // Counts the single-device countdown down once per second and adds the device when it runs out
    val countdownRunnable = object : Runnable {
        override fun run() {
            // Returns without reposting, so pausing or losing the view stops the countdown until
            // it is posted again.
            if (isPaused || !isViewAvailable()) {
                return
            }
            val currentSingle = state as? DiscoverPopupState.Single ?: return
            // At 1 the device is added rather than showing 0. Starting from 3, successive runs
            // show 2, then 1, then add.
            if (currentSingle.secondsLeft <= 1) {
                if (startAdding()) {
                    callback.onAddDevice(currentSingle.targetId)
                }
                return
            }
            val nextSeconds = currentSingle.secondsLeft - 1
            state = currentSingle.copy(secondsLeft = nextSeconds)
            refreshUi()
            handler.postDelayed(this, 1000)
        }
    }

    init {
        deviceList.layoutManager = LinearLayoutManager(root.context)
        deviceList.adapter = adapter
        deviceList.clipToPadding = false

        addButton.setOnClickListener(ControllerClickListener(this, 2))
        refreshUi()
    }

    /**
     * The Hidden guard stops the countdown and a click, or two clicks, from both starting an add.
     * On success it cancels pending work, hides the popup and disables the button, and the caller
     * then fires onAddDevice.
     */
    fun startAdding(): Boolean {
        if (isPaused || !isViewAvailable() || state is DiscoverPopupState.Hidden) {
            return false
        }
        isCountdownActive = false
        cancelCallbacks()
        state = DiscoverPopupState.Hidden
        addButton.isEnabled = false
        return true
    }

    /**
     * Only leaves Hidden. It rebuilds the state from the current devices through the factory and
     * re-enables the add button.
     */
    fun restoreListState() {
        if (!isViewAvailable() || state !is DiscoverPopupState.Hidden) {
            return
        }
        state = DiscoverPopupStateFactory.fromTargetIds(devices.map(ThingActivatorScanDeviceBean::uniqueId))
        addButton.isEnabled = true
        refreshUi()
    }

    /**
     * This check has a side effect: the first call after the root view becomes invalid calls
     * destroy. Every later call then returns false from the flag.
     */
    fun isViewAvailable(): Boolean {
        if (isDestroyed) {
            return false
        }
        if (ViewUtils.isViewValid(rootView)) {
            return true
        }
        destroy()
        return false
    }

    fun findDeviceByUniqueId(uniqueId: String): ThingActivatorScanDeviceBean? {
        for (device in devices) {
            if (device.uniqueId == uniqueId) {
                return device
            }
        }
        return null
    }

    fun destroy() {
        isDestroyed = true
        cancelCallbacks()
    }

    fun cancelCallbacks() {
        handler.removeCallbacks(delayedShowRunnable)
        handler.removeCallbacks(countdownRunnable)
    }

    @SuppressLint("StringFormatInvalid")
    fun refreshUi() {
        if (!isViewAvailable()) {
            return
        }

        // More than 3 devices puts the count in the title: 4 devices pass 4 into the format, while
        // 3 get the plain found string.
        titleView.text = if (devices.size > 3) {
            titleView.context.getString(R.string.activator_ui_add_device_list_devices_info, devices.size)
        } else {
            titleView.context.getString(R.string.activator_ui_add_device_list_devices_found)
        }

        if (devices.isEmpty()) {
            singleDeviceContent.visibility = View.GONE
            deviceList.visibility = View.GONE
            // INVISIBLE keeps the layout space before anything has been shown. Once content has
            // appeared, an emptied list leaves the root visible with both sections gone.
            rootView.visibility = if (isContentShown) View.VISIBLE else View.INVISIBLE
            return
        }

        rootView.visibility = View.VISIBLE
        isContentShown = true
        // Idle is rendered as the factory's state for the current ids without storing it;
        // updateDevices also leaves Idle unchanged.
        val renderState = if (state is DiscoverPopupState.Idle) {
            DiscoverPopupStateFactory.fromTargetIds(devices.map(ThingActivatorScanDeviceBean::uniqueId))
        } else {
            state
        }

        singleDeviceContent.visibility = if (renderState is DiscoverPopupState.Single) View.VISIBLE else View.GONE
        deviceList.visibility = if (renderState is DiscoverPopupState.Multiple) View.VISIBLE else View.GONE

        if (renderState !is DiscoverPopupState.Single) {
            return
        }
        // If the target id is no longer among devices, the single view keeps its previous
        // contents.
        val device = findDeviceByUniqueId(renderState.targetId) ?: return
        singleDeviceName.text = device.name?.trim().orEmpty().ifEmpty {
            singleDeviceName.context.getString(R.string.config_new_device)
        }
        // Devices supporting LIGHTNING get one default drawable and all others the BLE popup
        // default; it is passed to loadIcon alongside device.icon.
        val deviceIcon = if (device.supprotActivatorTypeList.contains(ActivatorType.LIGHTNING)) {
            R.drawable.config_bitmap
        } else {
            R.drawable.config_popup_default_ble_icon
        }
        ViewUtils.loadIcon(singleDeviceIcon, device.icon, deviceIcon)
        addButton.isEnabled = true
        val addLabel = addButton.context.getString(R.string.activator_dialog_add_now)
        // With secondsLeft 5, the button reads the add-now label followed by " (5S)".
        addButton.text = TextUtils2.concat(addLabel, " (")
            .append(renderState.secondsLeft)
            .append("S)")
            .toString()
    }

    fun updateDevices(list: List<ThingActivatorScanDeviceBean>?) {
        if (!isViewAvailable() || list == null) {
            return
        }
        // While adding, every batch is ignored, including empty ones.
        if (state is DiscoverPopupState.Hidden) {
            return
        }

        // An empty batch stops any countdown, resets to Idle and clears isFirstBatchHandled, so
        // the popup starts over with the next devices.
        if (list.isEmpty()) {
            cancelCallbacks()
            isCountdownActive = false
            devices = emptyList()
            isFirstBatchHandled = false
            state = DiscoverPopupState.Idle
            adapter.submitList(emptyList())
            refreshUi()
            return
        }

        // HashSet.add returns false for a repeated id, so only the first occurrence of each
        // uniqueId is kept.
        val seen = HashSet<String>()
        devices = list.filterTo(mutableListOf<ThingActivatorScanDeviceBean>()) {
            seen.add(it.uniqueId)
        }.sortedWith { first, second ->
            val secondRssi = ScanResultGetter.getScanDeviceBeanByUniqueId(second.uniqueId)?.rssi ?: Int.MIN_VALUE
            val firstRssi = ScanResultGetter.getScanDeviceBeanByUniqueId(first.uniqueId)?.rssi ?: Int.MIN_VALUE
            compareValues(secondRssi, firstRssi)
        }
        adapter.submitList(devices.toList())
        refreshUi()

        // The first non-empty batch only schedules the delayed show after 800 ms, skipped while
        // paused, and leaves the state unchanged.
        if (!isFirstBatchHandled) {
            isFirstBatchHandled = true
            if (!isPaused) {
                handler.postDelayed(delayedShowRunnable, 800)
            }
            return
        }

        val deviceIds = devices.map(ThingActivatorScanDeviceBean::uniqueId)
        // Single stays Single while at most one id remains, retargeting to it and keeping
        // secondsLeft so the countdown goes on; more ids switch to Multiple. Multiple takes the
        // new ids, and Idle is kept as is.
        val updatedState = when (state) {
            is DiscoverPopupState.Single -> {
                if (deviceIds.size <= 1) {
                    val currentState = state as DiscoverPopupState.Single
                    currentState.copy(targetId = deviceIds.firstOrNull() ?: currentState.targetId)
                } else {
                    DiscoverPopupState.Multiple(deviceIds)
                }
            }
            is DiscoverPopupState.Multiple -> DiscoverPopupState.Multiple(deviceIds)
            else -> state
        }

        // Leaving Single stops the countdown so it cannot add a device that is no longer the sole
        // target.
        if (state is DiscoverPopupState.Single && updatedState !is DiscoverPopupState.Single) {
            isCountdownActive = false
            handler.removeCallbacks(countdownRunnable)
        }

        state = updatedState
        refreshUi()
    }
}
