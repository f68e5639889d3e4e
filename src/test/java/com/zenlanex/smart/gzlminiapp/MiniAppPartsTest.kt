/*
 * Robolectric tests covering several mini-app parts: routing a miniApp URL to the host's router
 * listener, the board menu and leading-slot guide popups, RadiusLinearLayout's layout params and
 * clip paths, the JSON-RPC messages sent to the IDE, the IDE hot relaunch, and the Lynx extension
 * launcher task. Popup contents are reached through the private popArrow field by reflection, and
 * IDE messages through the WsClient instance's outbox. Routing installs adapters on the shared
 * RouterHub before opening the URL, and the launcher test idles the main looper so that completion
 * callbacks run.
 */
package com.zenlanex.smart.gzlminiapp

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JSHelper
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.launcher.task.LoadJsLynxExtTask
import com.zenlanex.smart.gzlminiapp.core.more.GZLBoardLeadingMenu
import com.zenlanex.smart.gzlminiapp.core.more.GZLLeadingSlotGuide
import com.zenlanex.smart.gzlminiapp.core.widget.MiniAppPopArrow
import com.zenlanex.smart.gzlminiapp.ide.impl.GZLIDERemoteJSBridgeJavaApiImpl
import com.zenlanex.smart.gzlminiapp.ide.impl.JsonRPC2
import com.zenlanex.smart.gzlminiapp.open.api.BoardItem
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.IRouterAdapter
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.OnRouterListener
import com.zenlanex.smart.gzlminiapp.widget.radiuslayout.RadiusLinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.LynxExtension
import unnamed.RouteNavigator
import unnamed.RouterHub
import unnamed.SharedPrefs
import unnamed.WsClient

/** The mini-app's menus, layout, IDE messages, router and launcher task. */
@RunWith(RobolectricTestRunner::class)
class MiniAppPartsTest {
    /**
     * The decor view of a live activity, so popups have a window to anchor to.
     */
    private fun anchor(): View = Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView

    /**
     * Reads the owner's private popArrow field to reach the popup it shows.
     */
    private fun popOf(owner: Any) = owner.javaClass.getDeclaredField("popArrow").apply { isAccessible = true }.get(owner) as MiniAppPopArrow

    /**
     * A board item that logs each callback in order, so the tests can check the sequence of show,
     * click and dismiss.
     */
    private class Item(override val title: String) : BoardItem {
        override val icon = ColorDrawable(0)
        val calls = ArrayList<String>()
        override fun onShow() { calls += "show" }
        override fun onClick() { calls += "click" }
        override fun onDismiss() { calls += "dismiss" }
    }

    /**
     * Installs the given adapter, or by default one whose listener records the bundle's uniqueCode
     * and the request code. It then opens a miniApp URL and returns what the listener recorded.
     */
    private fun routeTo(adapter: IRouterAdapter?): List<Any?> {
        val got = ArrayList<Any?>()
        val listener = object : OnRouterListener {
            override fun onRoute(context: Context?, bundle: Bundle?, requestCode: Int) { got.addAll(listOf(bundle?.getString("uniqueCode"), requestCode)) }
        }
        // RouterHub.instance is shared, so each call replaces the adapters set by the call before.
        RouterHub.instance.adapters = adapter ?: object : IRouterAdapter {
            override fun openRoute(context: Context, url: String) {}
            override fun openRouteWithBundle(context: Context, bundle: Bundle?, url: String) {}
            override fun getRouterListener() = listener
        }
        // openUrl must return true in both cases, even when the adapter's listener lookup throws.
        assertTrue(RouteNavigator.openUrl(RuntimeEnvironment.getApplication(), "thingSmart://miniApp?uniqueCode=U"))
        return got
    }

    @Test
    fun routeReachesTheHostListenerAndAFailingLookupIsANoOp() {
        // The uniqueCode query parameter 'U' arrives in the bundle, and the request code is −1.
        assertEquals(listOf("U", -1), routeTo(null))
        val failing = object : IRouterAdapter {
            override fun openRoute(context: Context, url: String) {}
            override fun openRouteWithBundle(context: Context, bundle: Bundle?, url: String) {}
            override fun getRouterListener(): OnRouterListener? = throw IllegalStateException("no host")
        }
        // The throwing getRouterListener is absorbed: openUrl still succeeds and nothing is
        // recorded.
        assertEquals(emptyList<Any?>(), routeTo(failing))
    }

    @Test
    fun boardMenuShowsRowsAndNotifiesEachShowsItems() {
        val ctx = RuntimeEnvironment.getApplication()
        val menu = GZLBoardLeadingMenu(ctx, MiniApp("app", null))
        val share = Item("Share")
        val copy = Item("Copy")
        // With a null anchor nothing is shown and no item is notified.
        menu.show(null, listOf(share))
        assertTrue(share.calls.isEmpty())
        menu.show(anchor(), listOf(share, copy))
        val pop = popOf(menu)
        val rows = pop.bubbleView!!.findViewById<LinearLayout>(R.id.ll_menu)
        // The popup has one row per item, in list order.
        assertEquals(2, rows.childCount)
        assertEquals("Copy", rows.getChildAt(1).findViewById<TextView>(R.id.tv_title).text)
        // The second row hides its right-hand icon view.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.iv_right).visibility)
        rows.getChildAt(0).performClick()
        // Clicking a row runs the item's onClick but leaves the popup open.
        assertTrue(pop.isShowing)
        pop.dismiss()
        menu.show(anchor(), listOf(share))
        pop.dismiss()
        // Share was shown, clicked and dismissed in the first popup, then shown and dismissed in
        // the second; copy appeared only in the first.
        assertEquals(listOf("show", "click", "dismiss", "show", "dismiss"), share.calls)
        assertEquals(listOf("show", "dismiss"), copy.calls)
    }

    @Test
    fun leadingGuideShowsTheChipAndStoresTheGuestFlagOnDismiss() {
        val ctx = RuntimeEnvironment.getApplication()
        var dismissed = false
        val pop = GZLLeadingSlotGuide(ctx, null, "desc") { dismissed = true }.show(anchor())
        assertEquals("desc", pop.bubbleView!!.findViewById<TextView>(R.id.gzl_guide_title).text)
        val hint = pop.bubbleView!!.findViewById<TextView>(R.id.gzl_guide_more_hint).text as Spanned
        // U+FFFC is the object replacement character that marks where an ImageSpan sits in the
        // hint text.
        val at = hint.indexOf('\uFFFC')
        assertEquals(1, hint.getSpans(at, at + 1, ImageSpan::class.java).size)
        pop.dismiss()
        assertTrue(dismissed)
        // Dismissing also records that the guide was shown, under the guest key in the SharedPrefs
        // file.
        assertTrue(ctx.getSharedPreferences(SharedPrefs.NAME, 0).getBoolean("gzl_leading_slot_guide_shown_guest", false))
    }

    @Test
    fun radiusLayoutBuildsPathsForChildrenAddedInCode() {
        val ctx = RuntimeEnvironment.getApplication()
        val layout = RadiusLinearLayout(ctx, Robolectric.buildAttributeSet().build())
        // Params built from attributes come back as RadiusLinearLayout.LayoutParams with their
        // data object already created.
        assertNotNull((layout.generateLayoutParams(Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "10px").addAttribute(android.R.attr.layout_height, "10px").build()) as RadiusLinearLayout.LayoutParams).data)
        // Plain LinearLayout params fail checkLayoutParams, so addView converts them through
        // generateLayoutParams.
        assertFalse(layout.checkLayoutParams(LinearLayout.LayoutParams(1, 1)))
        val plain = View(ctx)
        val rounded = View(ctx)
        layout.addView(rounded, RadiusLinearLayout.LayoutParams(100, 100))
        // Added without params, the view gets the layout's default params, which are of the radius
        // type too.
        layout.addView(plain)
        val data = (rounded.layoutParams as RadiusLinearLayout.LayoutParams).data
        // Eight values, the size of a rounded-rect radii array: an x and a y for each of the four
        // corners.
        data.radii = FloatArray(8) { 8f }
        assertTrue(plain.layoutParams is RadiusLinearLayout.LayoutParams)
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 100, 200)
        // After layout, the bounds match the first child's 100×100 box at the origin.
        assertEquals(RectF(0f, 0f, 100f, 100f), data.bounds)
        assertNotNull(data.path)
        // By the time layout finishes, both the outline path and the clip path have been built.
        assertNotNull(data.clipPath)
        // params from code keep their weight, margins and gravity
        val weighted = View(ctx)
        layout.addView(weighted, LinearLayout.LayoutParams(0, 40, 1f).apply { leftMargin = 6; gravity = Gravity.END })
        val lp = weighted.layoutParams as RadiusLinearLayout.LayoutParams
        // The conversion keeps width, height, left margin and gravity from the LinearLayout
        // params.
        assertEquals(listOf(0, 40, 6, Gravity.END), listOf(lp.width, lp.height, lp.leftMargin, lp.gravity))
        assertEquals(1f, lp.weight, 0f)
    }

    @Test
    fun jsonRpcSendsIdeMessagesAndDropsWhatTheProtocolRejects() {
        // Installs a fresh client as the shared instance, so its outbox holds only this test's
        // messages.
        val ws = WsClient().also { WsClient.instance = it }
        JsonRPC2.sendGlobalEvent("e", "d", "t")
        // Callback id −1 is dropped; only the call with id 3 is sent.
        JsonRPC2.sendTriggerCallback(-1, "{}")
        JsonRPC2.sendTriggerCallback(3, "{\"a\":1}")
        // Of the three forwarded payloads, only the one carrying a result is sent, and without its
        // method field; the request with only an id and a method, and the text that is not JSON,
        // send nothing.
        JsonRPC2.forwardRemote2Payload("{\"id\":3,\"method\":\"x\"}")
        JsonRPC2.forwardRemote2Payload("not json")
        JsonRPC2.forwardRemote2Payload("{\"id\":1,\"result\":2,\"method\":\"m\"}")
        // Messages are JSON strings, and each is parsed so that fields are compared rather than
        // exact text.
        val sent = ws.outbox.map { JSON.parseObject(it) }
        assertEquals(listOf("IDE.GlobalEvent", "IDE.TriggerCallback", "IDE.2.PostEvent"), sent.map { it.getString("method") })
        assertEquals(JSON.parseObject("{\"eventName\":\"e\",\"data\":\"d\",\"taskId\":\"t\"}"), sent[0].getJSONObject("data"))
        assertEquals(JSON.parseObject("{\"callbackId\":3,\"params\":{\"a\":1}}"), sent[1].getJSONObject("data"))
        // The forwarded payload travels as a JSON string inside data, so it is parsed a second
        // time.
        assertEquals(JSON.parseObject("{\"id\":1,\"result\":2}"), JSON.parseObject(sent[2].getString("data")))
        // Enum constants use underscores, while the method name on the wire uses dots.
        assertEquals("Client.Call", JsonRPC2.ClientMethodType.valueOf("Client_Call").method)
    }

    @Test
    fun ideHotRelaunchRestartsTheShownAppOnly() {
        val helper = object : JSHelper<Any, Any> {}
        val idle = GZLIDERemoteJSBridgeJavaApiImpl(MiniApp("a", null), helper)
        // An app with no bound activity has nothing to relaunch, so restarting stays false.
        idle.ideHotReLaunch()
        assertFalse(idle.restarting)
        val app = MiniApp("a", null)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        app.bindActivity(controller.get())
        val bridge = GZLIDERemoteJSBridgeJavaApiImpl(app, helper)
        bridge.ideHotReLaunch()
        assertTrue(bridge.restarting)
        // The relaunch writes the route name 'ideRemote2' into the bound activity's intent.
        assertEquals("ideRemote2", controller.get().intent.getStringExtra("routeName"))
    }

    @Test
    fun launcherTaskPublishesItsLynxExtensionUnlessCancelled() {
        // The completion callback is only counted after the main looper has been idled.
        val container = TaskContainer(unnamed.TaskExecutor())
        val task = LoadJsLynxExtTask(container)
        container.add(task)
        var done = 0
        container.execute { done++ }
        ShadowLooper.idleMainLooper()
        assertEquals(1, done)
        // The finished task publishes a LynxExtension into the container under its task class.
        assertTrue(container.get(LynxExtension::class.java) is LynxExtension)
        assertEquals(LynxExtension::class.java, task.getTaskClass())
        val cancelled = TaskContainer(unnamed.TaskExecutor())
        cancelled.add(LoadJsLynxExtTask(cancelled))
        cancelled.execute { done++ }
        // Cancelling right after execute, before the looper runs, prevents both the completion
        // callback and the published extension.
        cancelled.cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(1, done)
        assertNull(cancelled.get(LynxExtension::class.java))
    }
}
