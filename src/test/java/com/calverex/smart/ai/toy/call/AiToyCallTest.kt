/*
 * Tests the AI-toy call routes through RouteNavigator and the pipelines that register and
 * unregister the call handler in the shared CallModule. The call route is checked through the next
 * activity Robolectric records as started on the application; the RTC route is checked through the
 * calls CallModule collects. Logout completes asynchronously, so the last test polls the handler
 * flag before running the startup pipeline again.
 */
package com.calverex.smart.ai.toy.call

import android.content.Intent
import android.os.Bundle
import com.calverex.smart.ModuleTable
import com.calverex.smart.SmartApplication
import com.calverex.smart.ai.toy.call.call.AiToyCallLogoutPipLine
import com.calverex.smart.ai.toy.call.ui.AiToyCallActivity
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CallModule
import unnamed.RouteNavigator
import unnamed.SchedulerUtils
import java.net.URLEncoder

/** AI-toy call route, its startup and logout pipelines. */
@RunWith(RobolectricTestRunner::class)
class AiToyCallTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared module instance whose received-call list and handler flag outlive each test; the test
     * that counts calls clears the list first.
     */
    private val module = CallModule.instance

    /**
     * Routes to ai_toy_rtc with a null context and request code 0.
     */
    private fun rtc(bundle: Bundle) = RouteNavigator.route(null, "ai_toy_rtc", bundle, 0)

    @Test
    fun callRouteOpensTheCallScreenWithTheCall() {
        val call = ThingCall("d1", ThingCallType.VIDEO, "me", "toy", "s9", 30L, mapOf("k" to "v"))
        RouteNavigator.route(app, "ai_toy_call", Bundle().apply { putParcelable("thing_call", call) }, 0)
        val intent = shadowOf(app).nextStartedActivity
        // The call screen is started with FLAG_ACTIVITY_NEW_TASK, which Android requires when
        // starting an activity from a non-activity context such as the application.
        assertEquals(AiToyCallActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(call.toString(), intent.getParcelableExtra<ThingCall>("thing_call").toString())
        // A missing thing_call, a null context and an unknown route name each start nothing; a
        // single null read after all three covers them together.
        RouteNavigator.route(app, "ai_toy_call", Bundle(), 0)
        RouteNavigator.route(null, "ai_toy_call", Bundle().apply { putParcelable("thing_call", call) }, 0)
        RouteNavigator.route(app, "ai_toy_unknown", Bundle(), 0)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pushedCallGoesToTheCallModule() {
        module.receivedCalls.clear()
        // URL-encoded JSON with no timeout, callType 2 and an extra holding a null value; the
        // asserts below expect VIDEO, a timeout of 0 and an extra with only the a entry.
        val param = URLEncoder.encode("""{"sessionId":"s1","callType":2,"extra":{"a":1,"b":null}}""", "UTF-8")
        rtc(Bundle().apply { putString("param", param) })
        // Of the four routes only two deliver a call, one with session s1 and one with an empty
        // session id, in that order.
        rtc(Bundle().apply { putString("param", "{not json") })
        rtc(Bundle().apply { putString("param", param); putString("thing_call_event", "hang_up") })
        rtc(Bundle().apply { putParcelable("thing_call", ThingCall()); putString("thing_call_event", "CALL") })
        assertEquals(listOf("s1", ""), module.receivedCalls.map { it.sessionId })
        val first = module.receivedCalls[0]
        assertEquals(ThingCallType.VIDEO, first.callType)
        assertEquals(0L, first.timeout)
        assertEquals(mapOf("a" to 1), first.extra)
    }

    @Test
    fun startupRegistersAndLogoutUnregistersTheCallHandlerOnIo() {
        // Both pipeline classes must be listed in the module table's startup and logout lists.
        assertTrue(ModuleTable.STARTUP.contains(AiToyCallPipeLine::class.java))
        assertTrue(ModuleTable.LOGOUT.contains(AiToyCallLogoutPipLine::class.java))
        // The handler is already registered before this test runs the startup pipeline itself.
        assertTrue(module.handlerRegistered)
        assertSame(SchedulerUtils.io(), AiToyCallLogoutPipLine().runOn())
        SmartApplication.logout()
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to 5 s with Thread.sleep and no looper idling, so the
        // unregistering has to happen on another thread.
        while (module.handlerRegistered && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(module.handlerRegistered)
        // Running the startup pipeline directly registers the handler again.
        AiToyCallPipeLine().run()
        assertTrue(module.handlerRegistered)
    }
}
