/*
 * AI toy message audio kept in the app's files dir, one file per device and message:
 * ai_toy_audio/<deviceId>/<messageId>.<format>.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException

object AiToyAudioStore {

    /** The path of a message's stored audio in the given format. */
    fun getAudio(deviceId: String, messageId: String, format: String): String {
        val file = File(dir(deviceId), "$messageId.$format")
        if (!file.isFile) throw FileNotFoundException("audio not found: $messageId.$format")
        return file.path
    }

    /**
     * Copies each audio into the store. Each item is a map of deviceId, messageId, format and path
     * (the source file); returns the stored paths in item order.
     */
    fun saveAudios(audios: ArrayList<*>): List<String> = audios.map { item ->
        val map = item as? Map<*, *> ?: throw IllegalArgumentException("audio item is not a map")
        fun value(key: String) = map[key]?.toString()?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("audio item has no $key")
        val source = File(value("path"))
        val target = File(dir(value("deviceId")), "${value("messageId")}.${value("format")}")
        source.copyTo(target, overwrite = true).path
    }

    /**
     * Deletes the message's audio in every format (the files named "<messageId>.<format>"); returns
     * how many files were deleted.
     */
    fun removeAudio(deviceId: String, messageId: String): Int =
        dir(deviceId).listFiles { file -> file.name.substringBeforeLast('.', "") == messageId }.orEmpty().count { it.delete() }

    private fun dir(deviceId: String) = File(AppContextHolder.get().filesDir, "ai_toy_audio/$deviceId")
}
