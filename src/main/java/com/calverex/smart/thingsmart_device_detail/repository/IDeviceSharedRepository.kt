/*
 * Suspending contract for loading a shared device's detail and its share members. Note that the
 * detail call takes the id as a Long, while the members call takes a String.
 */
package com.calverex.smart.thingsmart_device_detail.repository

interface IDeviceSharedRepository {

    /**
     * Fetch Shared Device Detail.
     * @param deviceId devId
     */
    suspend fun fetchSharedDeviceDetail(deviceId: Long): Any

    /**
     * Fetch Shared Members.
     * @param deviceId devId
     */
    suspend fun fetchSharedMembers(deviceId: String): Any

    fun onDestroy()

}
