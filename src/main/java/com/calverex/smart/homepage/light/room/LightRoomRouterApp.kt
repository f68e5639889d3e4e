/*
 * Routes two homepage names to DeviceAdjustSingleRoomActivity, and the two routes differ only in
 * the management type extra: lamp management sends 0 and accessory management sends 1. Both read
 * the room id and device id from the bundle, use the group id when the device id is empty, and
 * start the activity with request code 0. Any other name does nothing.
 */
package com.calverex.smart.homepage.light.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calverex.smart.homepage.light.room.manage.DeviceAdjustSingleRoomActivity
import com.calverex.smart.thingmodule_annotation.ThingRouter
import unnamed.ActivityNavigator
import unnamed.AbsRouteApp

@ThingRouter
class LightRoomRouterApp : AbsRouteApp() {

    override fun route(context: Context?, name: String?, bundle: Bundle?, requestCode: Int) {
        if ("thing_light_homepage_lamp_manage" == name) {
            val roomId = bundle?.getLong("roomId")
            var devOrGroupId = bundle?.getString("devId") ?: ""
            val groupId = bundle?.getString("groupId")
            // A non-empty devId wins; with an empty or missing devId the groupId is sent, and with
            // both missing an empty string is sent.
            if(devOrGroupId.isNullOrEmpty()){
                devOrGroupId = groupId ?: ""
            }
            val intent = Intent(context, DeviceAdjustSingleRoomActivity::class.java)
            intent.putExtra("room_id", roomId)
            intent.putExtra("key_mg_type", 0)
            intent.putExtra("dev_or_group_id", devOrGroupId)
            // The context must be an Activity or null, because the nullable cast throws for any
            // other Context.
            ActivityNavigator.startActivity(context as Activity?, intent, 0, false)
        } else if ("thing_light_homepage_accessory_manage" == name) {
            val roomId = bundle?.getLong("roomId")
            var devOrGroupId = bundle?.getString("devId") ?: ""
            val groupId = bundle?.getString("groupId")
            if(devOrGroupId.isNullOrEmpty()){
                devOrGroupId = groupId ?: ""
            }
            val intent = Intent(context, DeviceAdjustSingleRoomActivity::class.java)
            intent.putExtra("room_id", roomId)
            // Only this value differs from the lamp branch.
            intent.putExtra("key_mg_type", 1)
            intent.putExtra("dev_or_group_id", devOrGroupId)
            ActivityNavigator.startActivity(context as Activity?, intent, 0, false)
        }

    }
}
