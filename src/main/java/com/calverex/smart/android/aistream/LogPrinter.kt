/*
 * Where the ai-stream SDK prints its log lines (level 2 info to 5 fatal).
 */
package com.calverex.smart.android.aistream

interface LogPrinter {
    fun print(level: Int, tag: String?, message: String?)
}
