/* Log facade over android.util.Log. */
package unnamed

import android.util.Log

object Logger {
    /**
     * Calling toString on a null String? gives "null", so error, info and the three-argument warn
     * accept null messages.
     */
    @JvmStatic fun error(tag: String, msg: String?) { Log.e(tag, msg.toString()) }
    @JvmStatic fun e(tag: String, msg: String) { Log.e(tag, msg) }
    @JvmStatic fun e(tag: String, msg: String, t: Throwable?) { Log.e(tag, msg, t) }
    @JvmStatic fun w(tag: String, msg: String) { Log.w(tag, msg) }
    @JvmStatic fun warn(tag: String, msg: String) { Log.w(tag, msg) }
    /**
     * debug logs at Log.d with a throwable. No two-argument debug exists here, while e and w have
     * both forms.
     */
    @JvmStatic fun debug(tag: String, msg: String, t: Throwable?) { Log.d(tag, msg, t) }
    @JvmStatic fun info(tag: String, msg: String?) { Log.i(tag, msg.toString()) }
    @JvmStatic fun warn(tag: String, msg: String?, t: Throwable?) { Log.w(tag, msg.toString(), t) }
    @JvmStatic fun error(tag: String, msg: String?, t: Throwable?) { Log.e(tag, msg.toString(), t) }
}
