/* Mini-app container log facade over android.util.Log. */
package unnamed

import android.util.Log

/**
 * Each method hands its arguments straight to the Log call of the same level; e accepts a null
 * throwable.
 */
object GZLLog {
    @JvmStatic fun i(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun w(tag: String, msg: String) { Log.w(tag, msg) }
    @JvmStatic fun d(tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun e(tag: String, msg: String, t: Throwable?) { Log.e(tag, msg, t) }
}
