/*
 * Checks how ThingStreamLogPrinter maps its numeric levels onto Android log entries.
 */
package com.calverex.sdk.aistream.log

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The ai-stream log levels land on the app logger. */
@RunWith(RobolectricTestRunner::class)
class ThingStreamLogPrinterTest {
    @Test
    fun mapsLevelsAndDropsOthers() {
        // Logs are cleared first so only this test's lines are compared.
        ShadowLog.clear()
        ThingStreamLogPrinter.print(1, "t", "dropped")
        ThingStreamLogPrinter.print(2, "t", "i")
        ThingStreamLogPrinter.print(3, "t", null)
        ThingStreamLogPrinter.print(4, "t", "e")
        ThingStreamLogPrinter.print(5, null, "boom")
        val logs = ShadowLog.getLogs().filter { it.tag == "t" || it.tag == "ai_stream" }
        // Level 1 is dropped. Levels 2 to 5 give info, warn, error, and error with a fatal prefix.
        // The null message logs as empty text.
        assertEquals(listOf(Log.INFO to "i", Log.WARN to "", Log.ERROR to "e", Log.ERROR to "[FATAL] boom"),
            logs.map { it.type to it.msg })
        // The null tag of level 5 falls back to ai_stream.
        assertEquals("ai_stream", logs.last().tag)
    }
}
