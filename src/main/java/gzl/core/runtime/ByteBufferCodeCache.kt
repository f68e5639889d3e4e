/*
 * Code cache over a (memory-mapped) buffer; reading it leaves the buffer's position alone.
 */
package gzl.core.runtime

import java.io.File
import java.nio.ByteBuffer

internal class ByteBufferCodeCache(private val buffer: ByteBuffer) : CodeCache {

    override fun getBytes(): ByteArray {
        val copy = buffer.duplicate()
        copy.rewind()
        return ByteArray(copy.remaining()).also { copy.get(it) }
    }

    override fun writeToFile(file: File) {
        CodeCache.ensureFileExists(file)
        file.writeBytes(getBytes())
    }
}
