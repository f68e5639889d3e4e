/*
 * Defines the suspending data contract for a device's detail screen. It loads general info, group,
 * schedule, config, firmware, event log and settings by device id, and it covers status change,
 * rename, share and clearing local data. Every call except onDestroy suspends, so it must run
 * inside a coroutine. Every result is typed Any, so callers must cast it to whatever the
 * implementation actually returns. onDestroy is the only non-suspending member, so ordinary
 * lifecycle code can call it without a coroutine scope.
 */
package com.calverex.smart.thingsmart_device_detail.repository

import android.content.Context

interface IDeviceRepository {
    /**
     * Fetch General Device Info.
     * @param deviceId devId
     */
    suspend fun fetchDeviceInfo(deviceId: String): Any

    /**
     * Fetch Device Group.
     * @param deviceId devId
     */
    suspend fun fetchDeviceGroup(deviceId: String): Any

    /**
     * Update Device Status.
     * @param deviceId devId
     * @param checked status
     */
    suspend fun updateDeviceStatus(deviceId: String, checked: Boolean): Any

    /**
     * Rename Device
     * @param deviceId devId
     * @param newName new name
     */
    suspend fun renameDevice(deviceId: String, newName: String): Any

    /**
     * Fetch Device Schedule
     * @param deviceId devId
     */
    suspend fun fetchDeviceSchedule(deviceId: String): Any

    /**
     * Fetch Device Config
     * @param deviceId devId
     */
    suspend fun fetchDeviceConfig(deviceId: String): Any

    /**
     * Share Device
     * @param context Context
     * @param deviceId devId
     */
    suspend fun shareDevice(context: Context, deviceId: String): Any

    /**
     * Fetch Device Firmware Version.
     * @param deviceId devId
     */
    suspend fun fetchDeviceFirmware(deviceId: String): Any

    /**
     * Fetch Device EventLog
     * @param deviceId devId
     */
    suspend fun fetchDeviceEvents(deviceId: String): Any

    /**
     * Fetch Device Settings
     * @param deviceId devId
     */
    suspend fun fetchDeviceSettings(deviceId: String): Any

    /**
     * Clear local data
     */
    suspend fun clearLocalData(): Any

    fun onDestroy()
}
