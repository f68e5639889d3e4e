/*
 * Logging outlines: build a message, then log it.
 */
package unnamed

import android.util.Log
import com.calverex.smart.android.common.utils.L

object LogHelper {
    @JvmStatic
    fun appendAndLog(value: String?, tag: String, message: StringBuilder) {
        // Appending changes the caller's StringBuilder, so a reused builder keeps value after the
        // call.
        Log.d(tag, message.append(value).toString())
    }

    @JvmStatic
    fun logBoolean(prefix: String, tag: String, value: Boolean) {
        // Logs through L at info level, unlike both appendAndLog overloads, which use Log.d.
        L.i(tag, prefix + value)
    }

    @JvmStatic
    fun appendAndLog(message: StringBuilder, value: String?, suffix: String?, tag: String) {
        // A null value or suffix is appended as the text "null".
        Log.d(tag, message.append(value).append(suffix).toString())
    }

    @JvmStatic
    fun logLong(message: StringBuilder, value: Long, tag: String) {
        L.i(tag, message.append(value).toString())
    }

    @JvmStatic
    fun log(a: String?, b: String?, c: String?, d: String?, tag: String) {
        // Kotlin string concatenation writes "null" for each null part: a = "x" with b, c and d
        // null logs "xnullnullnull".
        L.i(tag, a + b + c + d)
    }
}
