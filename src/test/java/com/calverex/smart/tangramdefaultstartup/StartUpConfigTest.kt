/*
 * Robolectric tests checking that the startup task adds a TangramConfigScheduler to the
 * application's activity-lifecycle callbacks, and that this scheduler tracks foreground state and
 * the current page. The helper reads the registered callbacks by reflection and filters them by
 * type, so each test counts schedulers straight from the Application. The first test expects
 * exactly one scheduler to be present already after application start. The second adds more by
 * running the task under different process names.
 */
package com.calverex.smart.tangramdefaultstartup

import android.app.Activity
import android.app.Application
import com.calverex.smart.android.tangram.scheduler.TangramConfigScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication

/** The startup task registers the config scheduler in the main process only. */
@RunWith(RobolectricTestRunner::class)
class StartUpConfigTest {
    private fun schedulers(app: Application): List<TangramConfigScheduler> {
        // mActivityLifecycleCallbacks is the private list in which Application keeps its
        // registered lifecycle callbacks; reading it by reflection shows what the task registered.
        val field = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
        field.isAccessible = true
        return (field.get(app) as List<*>).filterIsInstance<TangramConfigScheduler>()
    }

    @Test
    fun theStartRegistersTheSchedulerWhichFollowsTheActivities() {
        val app = RuntimeEnvironment.getApplication()
        // single() fails if application start registered no scheduler or more than one.
        val scheduler = schedulers(app).single()
        assertFalse(scheduler.isForeground)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(scheduler.isForeground)
        assertEquals(Activity::class.java.name, scheduler.currentPage)
        // Pausing and stopping the only activity takes the app out of the foreground, so
        // isForeground turns false again.
        controller.pause().stop()
        assertFalse(scheduler.isForeground)
    }

    @Test
    fun anotherProcessRegistersNothing() {
        val app = RuntimeEnvironment.getApplication()
        ShadowApplication.setProcessName(app.packageName + ":push")
        StartUpConfig().run()
        // The count is still one, the scheduler from application start; running under the ':push'
        // process name added none.
        assertEquals(1, schedulers(app).size)
        ShadowApplication.setProcessName(app.packageName)
        StartUpConfig().run()
        assertEquals(2, schedulers(app).size)
    }
}
