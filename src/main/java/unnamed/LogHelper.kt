/* Appends a value to a message and logs the result at debug level. */
package unnamed

import android.util.Log

object LogHelper {
    @JvmStatic
    fun appendAndLog(value: String?, tag: String, message: StringBuilder) {
        Log.d(tag, message.append(value).toString())
    }

    @JvmStatic
    fun logBoolean(prefix: String, tag: String, value: Boolean) {
        Log.i(tag, prefix + value)
    }
}
