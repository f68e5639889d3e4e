/*
 * Forwards to the standard File extensions for appending, reading, writing, copying and recursive
 * deletion, each a single direct call with no shared state.
 */
@file:JvmName("FilesExtKt")

package kotlin.io

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

@Throws(FileNotFoundException::class)
fun File.c(s: String) = appendText(s)

// mask bits pick the library default: 2 for the overwrite flag, 4 for the buffer size
@Throws(IOException::class)
fun File.e(file: File, overwrite: Boolean, mask: Int) {
    // Bit 2 forces overwrite off whatever the argument, so mask 6 with overwrite true fails on an
    // existing target.
    val overwriteTarget = (mask and 2) == 0 && overwrite
    if ((mask and 4) != 0) copyTo(file, overwriteTarget) else copyTo(file, overwriteTarget, DEFAULT_BUFFER_SIZE)
}

fun File.f() {
    deleteRecursively()
}

fun File.h(): String {
    return readText()
}

fun File.g(): List<String> {
    return readLines()
}

@Throws(IOException::class)
fun File.d(file: File) {
    copyTo(file, overwrite = true, bufferSize = 8 * 1024)
}

fun File.i(text: String) {
    writeText(text)
}
