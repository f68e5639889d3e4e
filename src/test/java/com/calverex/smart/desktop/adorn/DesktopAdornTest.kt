/*
 * Tests the desktop adorn startup pipeline. The pipeline queries the current adorn from a faked
 * server map and hands the answer to a dispatcher. It also registers one retained MQTT listener
 * through the device plugin, so later pushes reach the same dispatcher. The registry listener, the
 * dispatcher state and the server map are shared statics, so they are cleared after every test.
 * Other cases cover a missing MQTT channel, stale query answers, offline runs and the manifest
 * loader that lists frame files.
 */
package com.calverex.smart.desktop.adorn

import android.content.Context
import android.net.ConnectivityManager
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.ModuleTable
import com.calverex.smart.android.mqtt.IThingMqttChannel
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
import com.calverex.smart.android.network.Business
import com.calverex.smart.desktop.adorn.mqtt.AdornMessage
import com.calverex.smart.desktop.adorn.pipeline.DesktopAdornPipeline
import com.calverex.smart.desktop.adorn.resource.AdornManifest
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.api.ThingDevicePlugin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdornDispatcher
import unnamed.AdornMqttRegistry
import java.io.File

/** The desktop adorn startup pipeline and its frame manifest. */
@RunWith(RobolectricTestRunner::class)
class DesktopAdornTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        // Clearing these statics keeps one test's listener, dispatched message or canned server
        // answer from leaking into the next test.
        AdornMqttRegistry.listener = null
        AdornDispatcher.current = null
        Business.SERVER.clear()
    }

    @Test
    fun pipelineQueriesTheStateAndListensForPushes() {
        assertTrue(ModuleTable.STARTUP.contains(DesktopAdornPipeline::class.java))
        assertNotEquals(0, DesktopAdorn.config!!.notification.icon)
        val registered = ArrayList<IThingMqttRetainChannelListener>()
        val channel = object : IThingMqttChannel {
            override fun registerMqttRetainChannelListener(listener: IThingMqttRetainChannelListener) {
                registered.add(listener)
            }
        }
        PluginManager.register(IThingDevicePlugin::class.java, object : IThingDevicePlugin {
            override fun getMqttChannelInstance() = channel
            override fun newThingDeviceDataCacheManager() = null
        })
        // With no listener recorded, this run registers on the fake channel. The canned answer for
        // the query key becomes the current adorn before run() returns.
        AdornMqttRegistry.listener = null
        Business.SERVER["m.life.app.desktop.adorn.query"] = """{"adornId":"q1"}"""
        DesktopAdornPipeline().run()
        // After the run, the notification icon is the application's own icon.
        assertEquals(app.applicationInfo.icon, DesktopAdorn.config!!.notification.icon)
        assertEquals(AdornMessage("q1"), AdornDispatcher.current)

        // single() also asserts that exactly one listener was registered. Its pushed JSON replaces
        // the queried adorn.
        registered.single().onMessageReceived("""{"adornId":"p1"}""")
        assertEquals(AdornMessage("p1"), AdornDispatcher.current)
        DesktopAdornPipeline().run()
        assertEquals("registered once", 1, registered.size)
    }

    @Test
    fun theStartsDevicePluginDeliversPushesToThePipelinesListener() {
        // The startup registration used the default plugin's channel, so delivering on it reaches
        // the dispatcher without running the pipeline here.
        val channel = PluginManager.service(IThingDevicePlugin::class.java)!!.mqttChannelInstance as ThingDevicePlugin.MqttChannel
        channel.deliver("""{"adornId":"p2"}""")
        assertEquals(AdornMessage("p2"), AdornDispatcher.current)
    }

    @Test
    fun aRunWithoutTheMqttChannelLeavesRegistrationToALaterRun() {
        PluginManager.register(IThingDevicePlugin::class.java, object : IThingDevicePlugin {
            override fun getMqttChannelInstance() = null
            override fun newThingDeviceDataCacheManager() = null
        })
        AdornMqttRegistry.listener = null
        // With a null channel the run cannot register, so the listener stays unset and the next
        // run, which has a real channel, registers instead.
        DesktopAdornPipeline().run()

        val channel = ThingDevicePlugin.MqttChannel()
        PluginManager.register(IThingDevicePlugin::class.java, object : IThingDevicePlugin {
            override fun getMqttChannelInstance() = channel
            override fun newThingDeviceDataCacheManager() = null
        })
        DesktopAdornPipeline().run()
        channel.deliver("""{"adornId":"p3"}""")
        assertEquals(AdornMessage("p3"), AdornDispatcher.current)
    }

    @Test
    fun staleQueryAnswersAreDroppedAndNothingRunsOffline() {
        // A push submitted after the token was read makes the older query answer stale. That
        // answer is dropped and the push stays current.
        val token = AdornDispatcher.queryToken
        AdornDispatcher.submitAdorn(app, AdornMessage("push"), false, null)
        AdornDispatcher.submitAdorn(app, AdornMessage("old query"), true, token)
        assertEquals(AdornMessage("push"), AdornDispatcher.current)

        AdornMqttRegistry.listener = null
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the pipeline does nothing, so no listener is registered.
        shadowOf(cm).setActiveNetworkInfo(null)
        DesktopAdornPipeline().run()
        assertNull(AdornMqttRegistry.listener)
    }

    @Test
    fun manifestListsItsFramesOrIsNull() {
        val dir = folder.newFolder("adorn")
        // A folder without manifest.json loads as null.
        assertNull(AdornManifest.load(dir))
        File(dir, "manifest.json").writeText("""{"version":2,"fps":30,"frames":["a.png","b.png"]}""")
        val manifest = AdornManifest.load(dir)!!
        assertEquals(30, manifest.fps)
        // Each frame name is resolved against the folder the manifest was loaded from.
        assertEquals(listOf(File(dir, "a.png").path, File(dir, "b.png").path), manifest.framePaths(dir))
        // An empty frame list loads as null, and so does text that is not JSON.
        File(dir, "manifest.json").writeText("""{"frames":[]}""")
        assertNull(AdornManifest.load(dir))
        File(dir, "manifest.json").writeText("not json")
        assertNull(AdornManifest.load(dir))
    }
}
