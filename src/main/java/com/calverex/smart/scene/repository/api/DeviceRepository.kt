/*
 * Declares device loading, renaming, grouping and scene-binding operations as suspending calls
 * with untyped results, plus synchronous getters for the device list and a two-level name map.
 * Identifiers arrive as a mix of String and Int parameters, so each method's argument order must
 * be matched exactly.
 */
package com.calverex.smart.scene.repository.api

import com.calverex.smart.scene.model.rn.WithoutGatewayParamBean

interface DeviceRepository {
    /**
     * Several loaders take no arguments, so their scope comes from the implementation's own state.
     */
    suspend fun loadDevices(): Any?

    suspend fun loadDeviceList(): Any?

    suspend fun loadDeviceGroups(): Any?

    suspend fun loadDeviceStatus(): Any?

    suspend fun refreshDevices(): Any?

    suspend fun updateDeviceName(uid: String): Any?

    suspend fun updateDeviceInfo(uid: String): Any?

    suspend fun renameDeviceGroup(uid: String, data: String): Any?

    fun getDeviceList(): List<*>?

    fun getDeviceNameMap(): Map<String, Map<String, String>>?

    fun saveWithoutGatewayParam(data: WithoutGatewayParamBean): Unit?

    suspend fun renameDevice(uid: String, name: String): Any?

    suspend fun removeDevices(listIds: ArrayList<Int>): Any?

    suspend fun updateDeviceGroup(actionItem: Int, uid: String, data: ArrayList<Int>): Any?

    suspend fun addDeviceToScene(actionType: Int, senceUid: String, actionItem: String, propertyCode: String): Any?

    suspend fun updateDeviceAction(actionType: Int, type: String, propertyCode: String, data: String): Any?

    suspend fun addDeviceStatus(actionItem: String, senceUid: Int, actionType: String, id: String, uid: Int): Any?

    suspend fun syncDevices(devList: List<Int>): Any?
}
