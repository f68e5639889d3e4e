/*
 * Helpers of the A2UI bridge module: call tracking, build flags, url opening, the date-time,
 * location and alert pickers, and the tasks that answer a page's Callback. A Callback is answered
 * with 1 and the result when the user picks something, or with 0 when there is nothing to return.
 */
package unnamed

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zenlafen.react.bridge.Callback
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ActionTracker {
    @JvmStatic
    fun track(type: String, name: String) {
        Log.i("A2UIAction", "$type:$name")
    }
}

class ActionUplink

class ErrorUplink

object BackgroundExecutor {
    @JvmField
    val instance: Executor = Executors.newSingleThreadExecutor()
}

/** Set by a production or preview build; null in others. */
object BuildFlags {
    /** Set by debug builds that preset the Lynx debug tools. */
    @JvmField
    var lynxDebugFromBuild: Boolean = false

    @JvmField
    var PRODUCTION: String? = null

    @JvmField
    var PREVIEW: String? = null
}

class RouteTable

class UrlOpener(val context: Context) {
    fun open(uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

class OpenUrlHandler(val urlOpener: UrlOpener, val routeTable: RouteTable)

object LongParser {
    @JvmStatic
    fun parse(value: Any?): Long? = when (value) {
        is Number -> value.toLong()
        is String -> value.trim().toLongOrNull()
        else -> null
    }
}

object MapToStringBuilder {
    @JvmStatic
    fun write(map: Map<String, Any?>, out: StringBuilder): Boolean =
        runCatching { out.append(JSONObject(map).toString()) }.isSuccess
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

class CallbackTask(private val callback: Callback, private val code: Int) : Runnable {
    override fun run() = callback.invoke(code)
}

enum class PickerMode { DATE, TIME, DATE_TIME }

data class DateTimeConfig(val mode: PickerMode, val value: Long, val min: Long?, val max: Long?)

class DateTimeDialogHost(val context: Context)

class DateTimePicker(val host: DateTimeDialogHost) {
    val dispatcher: Handler get() = mainHandler
}

/** Shows a date and/or time dialog at the config's value; the pick is answered in epoch millis, a cancel with 0. */
class DateTimePickTask(
    private val picker: DateTimePicker,
    private val config: DateTimeConfig,
    private val callback: Callback,
) : Runnable {
    override fun run() {
        val ctx = picker.host.context
        val cal = Calendar.getInstance().apply { timeInMillis = config.value }
        val pickTime = {
            TimePickerDialog(ctx, { _, h, m ->
                cal.set(Calendar.HOUR_OF_DAY, h)
                cal.set(Calendar.MINUTE, m)
                callback.invoke(1, cal.timeInMillis)
            }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).apply {
                setOnCancelListener { callback.invoke(0) }
            }.show()
        }
        if (config.mode == PickerMode.TIME) return pickTime()
        DatePickerDialog(ctx, { _, y, mo, d ->
            cal.set(y, mo, d)
            if (config.mode == PickerMode.DATE) callback.invoke(1, cal.timeInMillis) else pickTime()
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).apply {
            config.min?.let { datePicker.minDate = it }
            config.max?.let { datePicker.maxDate = it }
            setOnCancelListener { callback.invoke(0) }
        }.show()
    }
}

/** No location provider is installed in this app, so a pick always answers with nothing. */
class LocationPicker(val id: Int) {
    val dispatcher: Handler get() = mainHandler
}

class LocationResultTask(private val callback: Callback, private val code: Int) : Runnable {
    override fun run() = callback.invoke(code)
}

class AlertContext(val context: Context)

class AlertPresenter(val alertContext: AlertContext) {
    val dispatcher: Handler get() = mainHandler
}

data class AlertConfig(val title: String?, val message: String?, val confirmText: String?, val cancelText: String?) {
    companion object {
        @JvmStatic
        fun stringOption(key: String, map: Map<String, Any?>): String? = map[key] as? String
    }
}

/** Shows the alert; confirm answers 1, cancel or dismiss answers 0. */
class AlertShowTask(
    private val presenter: AlertPresenter,
    private val config: AlertConfig,
    private val callback: Callback,
) : Runnable {
    override fun run() {
        AlertDialog.Builder(presenter.alertContext.context)
            .setTitle(config.title)
            .setMessage(config.message)
            .setPositiveButton(config.confirmText ?: "OK") { _, _ -> callback.invoke(1) }
            .setNegativeButton(config.cancelText ?: "Cancel") { _, _ -> callback.invoke(0) }
            .setOnCancelListener { callback.invoke(0) }
            .show()
    }
}

class AlertResultTask(private val callback: Callback, private val code: Int) : Runnable {
    override fun run() = callback.invoke(code)
}
