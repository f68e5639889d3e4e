/*
 * Maps short route names to timer and alarm Activity classes, and opens the matching screen when
 * the router calls route. The table is filled once in init. route looks the path up, copies the
 * bundle into an Intent, and chooses between startActivityForResult and startActivity based on the
 * context type and the request code. An unknown path or a null context is ignored without any
 * error.
 */
package com.calverex.smart.timer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calverex.smart.thingmodule_annotation.ThingRouter
import com.calverex.smart.timer.ui.activity.BleAlarmActivity
import com.calverex.smart.timer.ui.activity.BleAlarmSettingActivity
import com.calverex.smart.timer.ui.activity.MeshAlarmActivity
import com.calverex.smart.timer.ui.activity.NewDpTimerActivity
import com.calverex.smart.timer.ui.activity.TimerActivity
import com.calverex.smart.timer.ui.activity.TimerOptionActivity
import com.calverex.smart.timer.ui.activity.TimerSettingActivity
import unnamed.AbsRouteApp

@ThingRouter
class TimerModuleApp : AbsRouteApp() {
    @JvmField
    val routeTable = HashMap<String, Class<*>>()
    init {
        routeTable["alarm"] = TimerActivity::class.java
        routeTable["addAlarm"] = TimerSettingActivity::class.java
        routeTable["alarmOptionActivity"] = TimerOptionActivity::class.java
        routeTable["newAlarm"] = NewDpTimerActivity::class.java
        // Same Activity as newAlarm, so only the bundle passed to route can tell the two routes
        // apart.
        routeTable["groupAlarm"] = NewDpTimerActivity::class.java
        routeTable["bleAlarm"] = BleAlarmActivity::class.java
        routeTable["bleAlarmSetting"] = BleAlarmSettingActivity::class.java
        routeTable["meshAlarm"] = MeshAlarmActivity::class.java
    }

    override fun route(context: Context?, path: String?, bundle: Bundle?, requestCode: Int) {
        // A null or unregistered path yields null here, and the call then does nothing.
        val jumpClass = routeTable[path]
        if (jumpClass != null && context != null) {
            val intent = Intent(context, jumpClass)
            // The bundle is copied only when present, so a matched route called with a null
            // bundle opens the screen without extras.
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            val isActivity = context is Activity
            // Starting an Activity from a non-Activity context, such as an Application, needs
            // FLAG_ACTIVITY_NEW_TASK. This assignment replaces any flags rather than adding to
            // them.
            if (!isActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Example: requestCode 5 from an Activity calls startActivityForResult. A code of 0 or
            // -1, or any code from a non-Activity context, falls through to startActivity, and no
            // result comes back.
            if (isActivity && requestCode > 0) {
                (context as Activity).startActivityForResult(intent, requestCode)
                return
            }
            context.startActivity(intent)
        }
    }
}
