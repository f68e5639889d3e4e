/*
 * Exposes native actions to a Lynx page: a date-time picker, URL opening, a location picker,
 * alerts, action triggers and error reports. Every method except reportError records its call
 * through ActionTracker, but only when the module's param is a HostContext. Results go back to the
 * page by posting a task that holds the page's Callback to the helper's dispatcher. Helpers are
 * built lazily from the module's Context on first use. URL handling runs on BackgroundExecutor
 * instead of the calling thread.
 */
package com.calverex.smart.a2ui.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri

import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.service.PageRouteService
import com.calverex.smart.api.service.SchemeService
import com.calverex.smart.panelcaller.api.AbsPanelCallerService

import java.net.URI
import java.util.Locale

import unnamed.ActionTracker
import unnamed.ActionUplink
import unnamed.AlertConfig
import unnamed.AlertContext
import unnamed.AlertPresenter
import unnamed.AlertResultTask
import unnamed.AlertShowTask
import unnamed.BackgroundExecutor
import unnamed.BuildFlags
import unnamed.CallbackTask
import unnamed.DateTimeConfig
import unnamed.DateTimeDialogHost
import unnamed.DateTimePickTask
import unnamed.DateTimePicker
import unnamed.ErrorUplink
import unnamed.HostContext
import unnamed.LocationPicker
import unnamed.LocationResultTask
import unnamed.LongParser
import unnamed.MapToStringBuilder
import unnamed.OpenUrlHandler
import unnamed.PickerMode
import unnamed.RouteNavigator
import unnamed.RouteTable
import unnamed.ServiceLocator
import unnamed.ServiceRegistry
import unnamed.UrlOpener

class A2UIBridgeModule(
    context: Context,
    param: Any?,
) : LynxModule(context, param) {

    /**
     * Kept so the lazily built helpers can be created from the same Context the module was
     * constructed with.
     */
    private val bridgeContext: Context = context

    /**
     * Read again from mParam on every access. It is null whenever the param is not a HostContext,
     * and then methods skip tracking or return early.
     */
    private val hostContext: HostContext?
        get() = mParam as? HostContext

    /**
     * Built on first use, which happens inside openUrl's background task, so the UrlOpener and
     * RouteTable are created on that thread.
     */
    private val openUrlHandler by lazy {
        OpenUrlHandler(UrlOpener(bridgeContext), RouteTable())
    }

    /**
     * Records the call as a "function_call" event named after the bridge method; nothing is
     * recorded without a host context.
     */
    private fun trackFunctionCallClick(actionName: String) {
        hostContext?.run { ActionTracker.track("function_call", actionName) }
    }

    private val dateTimePicker by lazy {
        DateTimePicker(DateTimeDialogHost(bridgeContext))
    }

    @LynxMethod
    fun openDateTimePicker(options: ReadableMap?, callback: Callback?) {
        trackFunctionCallClick("openDateTimePicker")
        val picker = dateTimePicker
        val host = hostContext
        val map = options?.asHashMap().orEmpty()
        // A missing callback ends the call after tracking, although the picker has already been
        // created by the line above.
        if (callback == null) return
        val dispatcher = picker.dispatcher
        // Without a host context the picker is never shown; the callback is answered at once with
        // CallbackTask and 0.
        if (host == null) {
            dispatcher.post(CallbackTask(callback, 0))
            return
        }
        val now = System.currentTimeMillis()
        val parsedMin = LongParser.parse(map["min"])
        val parsedMax = LongParser.parse(map["max"])
        // Inverted bounds are dropped altogether
        val (min, max) = if (parsedMin != null && parsedMax != null && parsedMin > parsedMax) {
            null to null
        } else {
            parsedMin to parsedMax
        }
        // A missing or unparsable value falls back to the current time, then is clamped: value=200
        // with min=0 and max=150 becomes 150.
        val value = (LongParser.parse(map["value"]) ?: now)
            .coerceAtLeast(min ?: Long.MIN_VALUE)
            .coerceAtMost(max ?: Long.MAX_VALUE)
        // Any mode other than exactly "date" or "time", including a missing one, opens a combined
        // date-and-time picker.
        val mode = when (map["mode"]) {
            "date" -> PickerMode.DATE
            "time" -> PickerMode.TIME
            else -> PickerMode.DATE_TIME
        }
        dispatcher.post(DateTimePickTask(picker, DateTimeConfig(mode, value, min, max), callback))
    }

    /**
     * LocationPickerFactory acts as the lazy initializer, so the picker is built on the first
     * openLocationPicker call.
     */
    private val locationPicker by lazy(LocationPickerFactory)

    @LynxMethod
    fun openUrl(url: String?) {
        trackFunctionCallClick("openUrl")
        BackgroundExecutor.instance.execute {
            val handler = openUrlHandler
            // A missing host context or a blank URL is dropped without any log or result.
            if (hostContext == null || url.isNullOrBlank()) return@execute
            // A URL that java.net.URI cannot parse gives a null scheme and falls to the
            // unsupported branch; "route" URLs are always rejected.
            val scheme = runCatching { URI(url).scheme?.lowercase(Locale.US) }.getOrNull()
            when (scheme) {
                "https" -> {
                    val opener = handler.urlOpener
                    val uri = Uri.parse(url)
                    if (!uri.scheme.equals("https", ignoreCase = true)) {
                        opener.open(uri)
                        return@execute
                    }
                    val context = opener.context
                    // A "panel" host tries to open a device panel directly. This needs a non-blank
                    // devId query value, an Activity behind the context and a registered panel
                    // caller service; if any is missing, it falls through to route lookup.
                    if (uri.host.equals("panel", ignoreCase = true)) {
                        val devId = runCatching { uri.getQueryParameter("devId") }.getOrNull()
                            ?.takeIf { it.isNotBlank() }
                        var opened = false
                        if (devId != null) {
                            // Walk the ContextWrapper chain to find the hosting Activity
                            var current: Context? = context
                            var activity: Activity? = null
                            while (current != null) {
                                if (current is Activity) {
                                    activity = current
                                    break
                                }
                                val base = (current as? ContextWrapper)?.baseContext
                                // Stops when the context is not a wrapper or wraps itself, so the
                                // walk cannot loop forever.
                                if (base == null || base === current) break
                                current = base
                            }
                            val hostActivity = activity
                            if (hostActivity != null) {
                                val panelCaller = ServiceLocator.findService(
                                    AbsPanelCallerService::class.java.name,
                                ) as AbsPanelCallerService?
                                if (panelCaller != null) {
                                    // A thrown exception is logged and treated as not opened, so
                                    // the URL still goes through normal routing.
                                    opened = runCatching {
                                        panelCaller.goPanelWithCheckAndTip(hostActivity, devId)
                                        true
                                    }.getOrElse {
                                        L.w("A2UIOpenUrl", "A2UI direct panel execution failed")
                                        false
                                    }
                                }
                            }
                        }
                        if (opened) return@execute
                    }
                    // A host registered in either SchemeService or PageRouteService is navigated
                    // in-app with the full URL. A failed navigation, an unknown host or a blank
                    // host opens the URI through the opener instead.
                    val host = uri.host ?: ""
                    if (host.isNotBlank()) {
                        val schemeService = ServiceLocator.findService(
                            SchemeService::class.java.name,
                        ) as SchemeService?
                        if (schemeService?.findRoute(host) != null ||
                            (ServiceRegistry.getInstance().getService(PageRouteService::class.java.name) as PageRouteService)
                                .findRoute(host) != null
                        ) {
                            runCatching {
                                RouteNavigator.navigate(context, url)
                                true
                            }.getOrElse {
                                L.w("A2UIOpenUrl", "A2UI internal route execution failed")
                                opener.open(uri)
                            }
                        } else {
                            opener.open(uri)
                        }
                    } else {
                        opener.open(uri)
                    }
                }
                "route" -> L.w("A2UIOpenUrl", "A2UI openUrl rejected: route table unavailable")
                else -> L.w("A2UIOpenUrl", "A2UI openUrl rejected: unsupported scheme")
            }
        }
    }

    @LynxMethod
    fun openLocationPicker(options: ReadableMap?, callback: Callback?) {
        trackFunctionCallClick("openLocationPicker")
        val picker = locationPicker
        if (callback != null) {
            // Options are ignored; the callback always gets a LocationResultTask with 0, and
            // nothing is posted when the callback is null.
            picker.dispatcher.post(LocationResultTask(callback, 0))
        }
    }

    private val alert by lazy {
        AlertPresenter(AlertContext(bridgeContext))
    }

    @LynxMethod
    fun showAlert(options: ReadableMap?, callback: Callback?) {
        trackFunctionCallClick("showAlert")
        val presenter = alert
        val map = options?.asHashMap().orEmpty()
        if (callback != null) {
            val dispatcher = presenter.dispatcher
            // When BuildFlags.PRODUCTION is non-null, no alert is shown and the callback is
            // answered with AlertResultTask and 0.
            if (BuildFlags.PRODUCTION != null) {
                dispatcher.post(AlertResultTask(callback, 0))
            } else {
                // Title, message, confirm and cancel text are each read from the options map by
                // AlertConfig.stringOption.
                val config = AlertConfig(
                    AlertConfig.stringOption("title", map),
                    AlertConfig.stringOption("message", map),
                    AlertConfig.stringOption("confirmText", map),
                    AlertConfig.stringOption("cancelText", map),
                )
                dispatcher.post(AlertShowTask(presenter, config, callback))
            }
        }
    }

    @LynxMethod
    fun triggerAction(action: ReadableMap?) {
        // A null action returns before any tracking.
        val rawAction = action?.asHashMap() ?: return
        // Tracked as an "event" before validation, so a missing or non-string name is recorded as
        // an empty string.
        hostContext?.run { ActionTracker.track("event", rawAction["name"] as? String ?: "") }
        val name = rawAction["name"] as? String
        val surfaceId = rawAction["surfaceId"] as? String
        // Only actions with a non-blank name and surfaceId and a map-valued "context" are
        // serialized.
        if (!name.isNullOrBlank() && !surfaceId.isNullOrBlank() && rawAction["context"] is Map<*, *>) {
            // MapToStringBuilder writes the whole action map into the builder and reports whether
            // it succeeded.
            val serialized = buildString {
                if (!MapToStringBuilder.write(rawAction, this)) {
                    this.clear()
                }
            }
            if (serialized.takeIf { it.isNotEmpty() } != null && BuildFlags.PREVIEW == null) {
                hostContext!!
            }
        }
    }

    @LynxMethod
    fun reportError(error: ReadableMap?) {
        // A null error map returns early.
        error?.asHashMap() ?: return
        if (BuildFlags.PRODUCTION == null) {
            hostContext!!
        }
    }

    /**
     * These uplinks belong to the companion, so every module instance shares the same pair.
     */
    companion object {
        private val actionUplink = ActionUplink()
        private val errorUplink = ErrorUplink()
    }
}
