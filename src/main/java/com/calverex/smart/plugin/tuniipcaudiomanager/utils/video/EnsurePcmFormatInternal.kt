/*
 * Checks an audio file's encoding and routes it. A file detected as PCM is reported back unchanged
 * with its duration, while an IMA-ADPCM file is converted into a new WAV file that is then handed
 * on. Detection, duration reading and conversion run on Dispatchers.IO. Conversion failures go to
 * errorCallback, and any other detected format returns without calling either callback.
 */
package com.calverex.smart.plugin.tuniipcaudiomanager.utils.video

import com.calverex.android.universal.base.ITUNIChannelCallback
import com.calverex.android.universal.base.TUNIContext
import com.calverex.android.universal.base.TUNIResultUtil
import com.calverex.android.universal.base.ThingPluginResult
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError
import com.calverex.smart.plugin.tuniipcaudiomanager.bean.AudioFileResponseBean
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All inputs are fixed at construction, so every invoke call works on the same file and reports
 * through the same callbacks.
 */
class EnsurePcmFormatInternal(private val file: File, private val successCallback: ITUNIChannelCallback<ThingPluginResult<AudioFileResponseBean>>, private val tuniContext: TUNIContext, private val errorCallback: ITUNIChannelCallback<ThingPluginResult<Any?>>) {



    /**
     * Must be called from a coroutine. It suspends through detection and conversion, but for a
     * converted file the success notification may run after invoke returns.
     */
    suspend operator fun invoke() {
        val format = withContext(Dispatchers.IO) {
            detectAudioFormat(file)
        }

        when (format) {
            AudioConverterOptimized.AudioEncodingFormat.PCM -> {
                // Already PCM/WAV - just return success
                val durationMs = withContext(Dispatchers.IO) { getDurationMs(file) }
                // Return the original file path
                val result = AudioFileResponseBean().apply {
                    filePath = file.absolutePath
                    totalTime = durationMs
                }
                TUNIResultUtil.i(successCallback, result)
            }

            AudioConverterOptimized.AudioEncodingFormat.IMA_ADPCM -> {
                // Convert IMA-ADPCM to PCM WAV in background thread
                val msgId = tuniContext.f().m()
                val context = tuniContext.d()
                // Output file for the converted WAV
                val outFile = AudioFileManager.c(context, "pcm_converted_${System.currentTimeMillis()}", "wav")

                val conversionResult = withContext(Dispatchers.IO) {
                    convertImaAdpcmToPcm(file, outFile, msgId)
                }

                if (conversionResult.isSuccess) {
                    val convertedFile = conversionResult.getOrThrow()
                    // This scope is new and unlinked to the caller's, so cancelling the caller
                    // does not cancel the notification.
                    CoroutineScope(Dispatchers.Main).launch {
                        notifyConvertedFile(convertedFile, successCallback)
                    }
                } else {
                    val e = conversionResult.exceptionOrNull()
                    if (e != null) {
                        // When the exception has no message, its simple class name is used
                        // instead, so a bare IOException logs "IOException".
                        val errorMsg = e.message ?: e.javaClass.simpleName
                        // Attach the throwable so the log keeps the full stack.
                        L.e("AudioManager", "ensurePcmFormat: conversion failed: $errorMsg", e)
                        TUNIResultUtil.d(errorCallback, TUNIPluginError.BASEKIT_WRITE_FILE_ERROR,
                            "ensurePcmFormat: IMA-ADPCM to PCM conversion failed: $errorMsg")
                    }
                }
            }

            else -> {
            }
        }
    }
}
