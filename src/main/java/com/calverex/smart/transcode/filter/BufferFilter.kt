/*
 * One stage of a MediaBuffer processing chain. It receives each input buffer and each output
 * format change, where the format may be null, and release ends its use.
 */
package com.calverex.smart.transcode.filter

import android.media.MediaFormat
import unnamed.MediaBuffer

/**
 * BufferFilter 类作为 MediaBuffer 处理链中的一个环节
 */
interface BufferFilter {
    /**
     * @param buf
     */
    fun onInputBuffer(buf: MediaBuffer)

    /**
     * @param format
     */
    fun onOutputFormat(format: MediaFormat?)
    fun release()
}
