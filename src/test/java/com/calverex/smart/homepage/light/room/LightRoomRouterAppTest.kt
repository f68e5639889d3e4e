/*
 * Checks that routing through RouteNavigator opens DeviceAdjustSingleRoomActivity for the lamp and
 * accessory management targets and opens nothing for other targets. bundle always carries room 7
 * and puts the given device and group ids, null included. The lamp target opens the screen with
 * manage type 0 and the accessory target with type 1, and room 7 reaches the opened screen's
 * fields.
 */
package com.calverex.smart.homepage.light.room

import android.app.Activity
import android.os.Bundle
import com.calverex.smart.homepage.light.room.manage.DeviceAdjustSingleRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RouteNavigator

/** The light-room targets open the room's lamp or accessory management. */
@RunWith(RobolectricTestRunner::class)
class LightRoomRouterAppTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun bundle(devId: String?, groupId: String?) = Bundle().apply {
        putLong("roomId", 7L)
        putString("devId", devId)
        putString("groupId", groupId)
    }

    @Test
    fun lampAndAccessoryTargetsOpenTheRoomScreen() {
        // The request code 0 passed to route stays on the start, which is read back as a
        // for-result start.
        assertTrue(RouteNavigator.route(activity, "thing_light_homepage_lamp_manage", bundle("", "g1"), 0))
        val lamp = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DeviceAdjustSingleRoomActivity::class.java.name, lamp.intent.component!!.className)
        assertEquals(0, lamp.requestCode)
        // Building the screen from the captured intent checks how it reads the room, manage type
        // and id extras.
        val screen = Robolectric.buildActivity(DeviceAdjustSingleRoomActivity::class.java, lamp.intent).setup().get()
        assertEquals(7L, screen.roomId)
        assertEquals(0, screen.manageType)
        assertEquals("g1", screen.devOrGroupId)

        assertTrue(RouteNavigator.route(activity, "thing_light_homepage_accessory_manage", bundle("d1", "g1"), 0))
        val accessory = shadowOf(activity).nextStartedActivity
        assertEquals(1, accessory.getIntExtra("key_mg_type", -1))
        assertEquals("d1", accessory.getStringExtra("dev_or_group_id"))
    }

    @Test
    fun missingIdsSendEmptyAndOtherTargetsOpenNothing() {
        // With both ids null, the dev_or_group_id extra is an empty string rather than absent.
        RouteNavigator.route(activity, "thing_light_homepage_lamp_manage", bundle(null, null), 0)
        assertEquals("", shadowOf(activity).nextStartedActivity.getStringExtra("dev_or_group_id"))

        // An unknown target returns false from the navigator, and calling the router app directly
        // with it starts no activity.
        assertFalse(RouteNavigator.route(activity, "thing_light_homepage_other", Bundle(), 0))
        LightRoomRouterApp().route(activity, "thing_light_homepage_other", Bundle(), 0)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
