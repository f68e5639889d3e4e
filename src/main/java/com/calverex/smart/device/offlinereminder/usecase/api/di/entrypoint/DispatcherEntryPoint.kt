/*
 * Hilt entry point that lets code outside injected classes obtain the TaskDispatcher bound under
 * the IoDispatcher qualifier.
 */
package com.calverex.smart.device.offlinereminder.usecase.api.di.entrypoint

import com.calverex.smart.device.offlinereminder.usecase.api.di.qualifiers.IoDispatcher

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import unnamed.TaskDispatcher

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DispatcherEntryPoint {
    @IoDispatcher
    fun getIoDispatcher(): TaskDispatcher
}
