/*
 * Implements LogPrinter as a singleton that forwards messages to L, choosing the call from integer
 * levels 2 to 5.
 */
package com.calverex.sdk.aistream.log

import com.ai.ct.Tracer
import com.calverex.smart.android.aistream.LogPrinter
import com.calverex.smart.android.common.utils.L

object ThingStreamLogPrinter : LogPrinter {


    override fun print(level: Int, tag: String?, message: String?) {
        Tracer.mark()
        Tracer.markLevel(0)
        Tracer.mark()
        Tracer.markLevel(0)
        Tracer.markLevel(0)
        Tracer.mark()
        Tracer.markLevel(0)
        Tracer.markLevel(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markLevel(0)
        Tracer.mark()
        Tracer.markLevel(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markLevel(0)
        Tracer.mark()
        Tracer.mark()
        // A null tag becomes "ai_stream" and a null message becomes empty, so L is never passed
        // null.
        val finalTag = tag ?: "ai_stream"
        val finalMsg = message ?: ""
        // Levels outside 2 to 5 match no branch and are dropped. Level 5 uses L.e with a prefix,
        // so "x" becomes "[FATAL] x".
        when (level) {

            2 -> {
                    L.i(finalTag, finalMsg)
                }
            3 -> {
                L.w(finalTag, finalMsg)
            }

            4 -> {
                L.e(finalTag, finalMsg)
            }
            5 -> {
                L.e(finalTag, "[FATAL] $finalMsg")
            }
        }
    }


}
