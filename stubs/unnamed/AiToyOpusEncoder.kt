/*
 * Stand-in for the native Opus codec (not available here). It does NO real Opus encoding: it
 * writes the source audio's bytes unchanged to "<source name>.opus" beside the source and returns
 * that path, so callers get a file where the encoded audio would be.
 */
package unnamed

import java.io.File

object AiToyOpusEncoder {
    fun encode(sourcePath: String): String {
        val source = File(sourcePath)
        return source.copyTo(File(source.parentFile, source.nameWithoutExtension + ".opus"), overwrite = true).path
    }
}
