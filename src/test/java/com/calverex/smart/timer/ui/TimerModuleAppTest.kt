/*
 * Robolectric test that drives RouteNavigator with route names and checks which timer activity
 * each one starts, with what extras, request code and flags. Launches are recorded on the shadow
 * of the starting Activity or Application rather than performed, so each assertion pops the next
 * recorded intent in order. The test also builds TimerActivity from a captured intent to check
 * what that screen shows.
 */
package com.calverex.smart.timer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.calverex.smart.timer.ui.activity.BleAlarmActivity
import com.calverex.smart.timer.ui.activity.MeshAlarmActivity
import com.calverex.smart.timer.ui.activity.NewDpTimerActivity
import com.calverex.smart.timer.ui.activity.TimerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RouteNavigator

/** The timer routes, through the route table. */
@RunWith(RobolectricTestRunner::class)
class TimerModuleAppTest {
    @Test
    fun routesOpenTheTimerScreens() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // route returns true for a known target, and the devId put in the bundle reaches the
        // started intent as an extra.
        assertTrue(RouteNavigator.route(activity, "alarm", Bundle().apply { putString("devId", "d1") }, 0))
        val alarm = shadow.nextStartedActivity
        assertEquals(TimerActivity::class.java.name, alarm.component!!.className)
        assertEquals("d1", alarm.getStringExtra("devId"))
        val screen = Robolectric.buildActivity(TimerActivity::class.java, alarm).setup().get()
        // The first content child is a TextView holding the activity name, a newline and devId=d1,
        // so the extra arrived in the built screen.
        assertEquals("TimerActivity\ndevId=d1", (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString())
        assertTrue(RouteNavigator.openUrl(activity, "alarm"))
        assertEquals(TimerActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        // A non-zero request code (5) from an Activity makes the launch a start-for-result,
        // recorded separately together with its request code.
        RouteNavigator.route(activity, "bleAlarm", Bundle(), 5)
        val forResult = shadow.nextStartedActivityForResult
        assertEquals(BleAlarmActivity::class.java.name, forResult.intent.component!!.className)
        assertEquals(5, forResult.requestCode)

        RouteNavigator.route(activity, "groupAlarm", Bundle(), 0)
        assertEquals(NewDpTimerActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        // a known route without a bundle still opens its screen
        RouteNavigator.route(activity, "newAlarm", null, 0)
        assertEquals(NewDpTimerActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        val app = RuntimeEnvironment.getApplication()
        // Started from the Application, which is not an Activity, the launch is a plain start
        // carrying exactly FLAG_ACTIVITY_NEW_TASK, even though request code 5 was passed.
        RouteNavigator.route(app, "meshAlarm", Bundle(), 5)
        val fromApp = shadowOf(app).nextStartedActivity
        assertEquals(MeshAlarmActivity::class.java.name, fromApp.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, fromApp.flags)

        // Clearing the recorded launches lets the final assertNull show that neither of the next
        // two calls started anything.
        shadow.clearNextStartedActivities()
        // an unknown target is not routed; a known target unknown to the app starts nothing
        assertFalse(RouteNavigator.route(activity, "nope", Bundle(), 0))
        // TimerModuleApp is called directly here, so RouteNavigator's own check on the name is
        // bypassed.
        TimerModuleApp().route(activity, "nope", Bundle(), 0)
        assertNull(shadow.nextStartedActivity)
    }
}
