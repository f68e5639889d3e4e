/*
 * On a device or group room change, asks the light auto-adapt scene service which scenes fit the
 * affected room. It goes on only when the auto-adapt config flag is on, both home and room ids are
 * positive and at least one non-blank device or group id remains. Otherwise it returns without
 * logging. An AutoAdaptCallback bound to the home and room receives the query result.
 */
package com.calverex.smart.homepage.light.room.autoadapt

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.commonbiz.api.family.AbsRoomDeviceRelationChangeService
import com.calverex.smart.light.scene.api.autoadapt.AbsLightAutoAdaptSceneService
import com.calverex.smart.thingmodule_annotation.ThingService
import unnamed.AppContextHolder
import unnamed.AutoAdaptCallback
import unnamed.ConfigUtils

/**
 * 按房间回传 entityIds，查询该房间可自动适配的场景列表（房间模型）。
 *
 */
@ThingService
class ThingLightRoomRelationAutoAdaptService : AbsRoomDeviceRelationChangeService() {

    override fun onRelationChanged(
        homeId: Long,
        roomId: Long?,
        deviceIds: List<String>,
        groupIds: List<String>,
    ) {
        // Any Throwable, from the flag lookup through the query, is caught and logged, so this
        // method never throws to its caller.
        try {
            if (!ConfigUtils.getBoolean("is_support_auto_adapt_scene", false)) {
                return
            }
            if (roomId == null || roomId <= 0 || homeId <= 0) {
                return
            }
            // Devices come before groups and blank ids are dropped, so devices [a, " "] and groups
            // [g] give [a, g].
            val entityIds =
                buildList {
                    addAll(deviceIds.filter { it.isNotBlank() })
                    addAll(groupIds.filter { it.isNotBlank() })
                }
            if (entityIds.isEmpty()) {
                return
            }
            // If no scene service is registered, it logs a warning and skips the query.
            val api =
                AppContextHolder.getService(AbsLightAutoAdaptSceneService::class.java.name)
                    as AbsLightAutoAdaptSceneService?
                    ?: run {
                        L.w("RoomRelationAutoAdapt", "AbsLightAutoAdaptSceneService null, skip homeId=$homeId roomId=$roomId")
                        return
                    }
            val count = entityIds.size
            L.i("RoomRelationAutoAdapt", "autoAdapt start homeId=$homeId roomId=$roomId entityCount=$count")
            // The room id goes to the query as its decimal string.
            api.queryAdaptScenes(
                roomId.toString(),
                entityIds,
                homeId,
                AutoAdaptCallback(homeId, roomId),
            )
        } catch (t: Throwable) {
            L.e("RoomRelationAutoAdapt", "onRoomDeviceRelationChanged error", t)
        }
    }
}
