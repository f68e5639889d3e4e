/*
 * Code cache over bytes held in memory.
 */
package gzl.core.runtime

import java.io.File

internal class ArrayCodeCache(private val data: ByteArray) : CodeCache {

    override fun getBytes(): ByteArray = data

    override fun writeToFile(file: File) {
        CodeCache.ensureFileExists(file)
        file.writeBytes(data)
    }
}
