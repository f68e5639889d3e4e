/*
 * Repository contract for offline reminders: load them by device id, enable, disable or remove one
 * by dp id, each answering through its own callback, and register a listener.
 */
package com.calverex.smart.device.offlinereminder.usecase.api.repository

import unnamed.ReminderListener
import unnamed.ReminderLoadCallback
import unnamed.ReminderRemoveCallback
import unnamed.ReminderUpdateCallback

interface IOfflineReminderRepository {
    fun loadReminders(deviceId: String?, callback: ReminderLoadCallback)
    fun updateReminder(dpId: String?, enabled: Boolean, callback: ReminderUpdateCallback)
    fun removeReminder(dpId: String?, callback: ReminderRemoveCallback)
    fun registerListener(listener: ReminderListener)
}
