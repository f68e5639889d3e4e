/*
 * Logger of one mini-app class: writes to android.util.Log under its tag. Levels below minLevel
 * are off.
 */
package unnamed

import android.util.Log

open class PrefixedLogger(private val tag: String) {

    fun isEnabled(level: LogLevel): Boolean = level >= minLevel

    fun logD(message: String) {
        if (isEnabled(LogLevel.D)) Log.d(tag, message)
    }

    fun logI(message: String) {
        if (isEnabled(LogLevel.I)) Log.i(tag, message)
    }

    fun logW(message: String) {
        if (isEnabled(LogLevel.W)) Log.w(tag, message)
    }

    fun logE(message: String) {
        if (isEnabled(LogLevel.E)) Log.e(tag, message)
    }

    fun logE(ex: Exception, message: String) {
        if (isEnabled(LogLevel.E)) Log.e(tag, message, ex)
    }

    companion object {
        @JvmStatic
        var minLevel: LogLevel = LogLevel.D
    }
}
