/*
 * Logger of one mini-app class: writes every level to android.util.Log under its tag.
 */
package unnamed

import android.util.Log

open class PrefixedLogger(private val tag: String) {

    fun isEnabled(level: LogLevel): Boolean = true

    fun logD(message: String) {
        Log.d(tag, message)
    }

    fun logI(message: String) {
        Log.i(tag, message)
    }

    fun logW(message: String) {
        Log.w(tag, message)
    }

    fun logE(message: String) {
        Log.e(tag, message)
    }

    fun logE(ex: Exception, message: String) {
        Log.e(tag, message, ex)
    }
}
