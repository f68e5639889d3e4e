/*
 * Stand-in for the app's native Opus codec, over Concentus (a served pure-Java Opus port). Encodes
 * a 16-bit PCM WAV file in 20 ms frames (the last one padded with silence) and writes the Opus
 * packets, each after its length as two big-endian bytes, to "<source name>.opus" beside the
 * source; returns that path. No Ogg container is written. Other input, or a sample rate or channel
 * count that Opus does not take, fails.
 */
package unnamed

import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

object AiToyOpusEncoder {
    fun encode(sourcePath: String): String {
        val source = File(sourcePath)
        val wav = ByteBuffer.wrap(source.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        require(wav.limit() >= 12 && tag(wav, 0) == "RIFF" && tag(wav, 8) == "WAVE") { "not a WAV file: ${source.name}" }
        var format = 0
        var channels = 0
        var sampleRate = 0
        var bits = 0
        var samples: ShortArray? = null
        var pos = 12
        while (pos + 8 <= wav.limit()) {
            val body = pos + 8
            val size = minOf(wav.getInt(pos + 4).toLong() and 0xFFFFFFFFL, (wav.limit() - body).toLong()).toInt()
            when (tag(wav, pos)) {
                "fmt " -> {
                    format = wav.getShort(body).toInt()
                    channels = wav.getShort(body + 2).toInt()
                    sampleRate = wav.getInt(body + 4)
                    bits = wav.getShort(body + 14).toInt()
                }
                "data" -> samples = ShortArray(size / 2) { wav.getShort(body + it * 2) }
            }
            pos = body + size + (size and 1)
        }
        val pcm = samples
        require(format == 1 && bits == 16 && pcm != null) { "not 16-bit PCM WAV: ${source.name}" }

        val encoder = OpusEncoder(sampleRate, channels, OpusApplication.OPUS_APPLICATION_VOIP)
        val frameSize = sampleRate / 50
        val frame = ShortArray(frameSize * channels)
        val packet = ByteArray(1275)
        val target = File(source.parentFile, source.nameWithoutExtension + ".opus")
        DataOutputStream(target.outputStream().buffered()).use { out ->
            var offset = 0
            while (offset < pcm.size) {
                val count = minOf(frame.size, pcm.size - offset)
                frame.fill(0)
                pcm.copyInto(frame, 0, offset, offset + count)
                val length = encoder.encode(frame, 0, frameSize, packet, 0, packet.size)
                out.writeShort(length)
                out.write(packet, 0, length)
                offset += count
            }
        }
        return target.path
    }

    private fun tag(wav: ByteBuffer, at: Int) = String(ByteArray(4) { wav.get(at + it) }, Charsets.US_ASCII)
}
