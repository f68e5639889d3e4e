/*
 * Processes audio from a source MediaBuffer into a destination buffer supplied by the caller;
 * release ends its use.
 */
package com.calverex.smart.transcode.render.audioprocess

import unnamed.MediaBuffer

/**
 * 音频处理器
 */
interface AudioProcessor {
    fun process(src: MediaBuffer, dst: MediaBuffer)
    fun release()
}
