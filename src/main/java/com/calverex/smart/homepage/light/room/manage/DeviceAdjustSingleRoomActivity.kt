/*
 * Manages the lamps (key_mg_type 0) or the accessories (1) of one room, starting from the device or
 * group given in dev_or_group_id.
 */
package com.calverex.smart.homepage.light.room.manage

import android.app.Activity
import android.os.Bundle

class DeviceAdjustSingleRoomActivity : Activity() {
    var roomId = 0L
    var manageType = 0
    var devOrGroupId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = intent.getLongExtra("room_id", 0L)
        manageType = intent.getIntExtra("key_mg_type", 0)
        devOrGroupId = intent.getStringExtra("dev_or_group_id") ?: ""
    }
}
