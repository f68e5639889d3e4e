/*
 * Builds the panel device management view model with a new repository for ViewModelProvider, and
 * rejects any other view model class.
 */
package com.calverex.smart.device.list.management.panel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.PanelDeviceManagementRepository

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of the view model. Unrelated
        // classes throw.
        if (!modelClass.isAssignableFrom(PanelDeviceManagementViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // A new repository is made on each call, but ViewModelProvider calls this only when no
        // instance is stored yet for the owner.
        return PanelDeviceManagementViewModel(PanelDeviceManagementRepository()) as T
    }
}
