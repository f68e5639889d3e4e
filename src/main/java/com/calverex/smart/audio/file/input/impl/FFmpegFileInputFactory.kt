/*
 * Builds FFmpegFileInput objects for a file path and receiver, using one
 * FileInputOutputCodecConfig held by this singleton. Every createFileInput call asks that shared
 * config for output parameters through buildOutputParams and hands them to the new input.
 */
package com.calverex.smart.audio.file.input.impl

import com.ai.ct.Tracer
import com.calverex.smart.audio.file.input.util.FileInputOutputCodecConfig
import com.calverex.smart.earphone.enhance.api.IAudioFileImporterReceiver

object FFmpegFileInputFactory {
    /**
     * Runs once, on first access to the object. Kotlin runs initializers in declaration order, so
     * these Tracer calls finish before codecConfig is created.
     */
    init {
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.markWith(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
    }

    private val codecConfig = FileInputOutputCodecConfig()

    @JvmStatic
    fun createFileInput(
        filePath: String,
        receiver: IAudioFileImporterReceiver
    ): FFmpegFileInput {
        return FFmpegFileInput(filePath, receiver, codecConfig.buildOutputParams())
    }
}
