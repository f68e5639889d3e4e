/*
 * Exposes code bytes that can be read out or written to a file, wrapping either a ByteArray or a
 * read-only memory-mapped ByteBuffer. The companion factories choose between the two, and
 * ensureFileExists prepares a target file and its parent directories before writing.
 */
package gzl.core.runtime

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

internal interface CodeCache {

    fun getBytes(): ByteArray

    @Throws(IOException::class)
    fun writeToFile(file: File)

    companion object {
        /**
         * 将文件映射到 ByteBuffer
         * @param file 要映射的文件
         * @return 映射后的 ByteBuffer
         */
        @Throws(IOException::class)
        private fun createByteBuffer(file: File): ByteBuffer {
            // A mapping does not depend on its channel, so closing the channel and file through
            // use releases them at once while the returned buffer still reads the file's contents.
            return RandomAccessFile(file, "r").use { raf ->
                raf.channel.use { channel ->
                    val fileSize = channel.size()
                    channel.map(FileChannel.MapMode.READ_ONLY, 0, fileSize)
                }
            }
        }

        @Throws(IOException::class)
        internal fun ensureFileExists(file: File) {
            // An existing file is left as it is. Any creation failure, including a false result
            // from createNewFile, leaves as an IOException that carries the path.
            if (!file.exists()) {
                file.parentFile?.mkdirs() // 确保父目录存在
                try {
                    if (!file.createNewFile()) {
                        throw IOException("Failed to create file: ${file.absolutePath}")
                    }
                } catch (e: IOException) {
                    throw IOException("Error creating file: ${file.absolutePath}", e)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun formFile(file: File): CodeCache {
            return ByteBufferCodeCache(createByteBuffer(file))
        }

        @JvmStatic
        fun fromArray(data: ByteArray): CodeCache {
            return ArrayCodeCache(data)
        }
    }
}
