/*
 * Holds six preset AudioConverterOptimized.AudioConfig values, each pairing a sample rate in Hz
 * with a channel count, and runs a fixed sequence of calls when the object is first accessed.
 */
package com.calverex.smart.plugin.tuniipcaudiomanager.utils.video

import com.ai.ct.Tz

object AudioConfigExamples {
    
    // 常见的音频格式配置
    private val config8kMono = AudioConverterOptimized.AudioConfig(8000, 1)      // 8kHz 单声道
    private val config16kMono = AudioConverterOptimized.AudioConfig(16000, 1)    // 16kHz 单声道  
    private val config22kMono = AudioConverterOptimized.AudioConfig(22050, 1)    // 22.05kHz 单声道
    private val config44kStereo = AudioConverterOptimized.AudioConfig(44100, 2)  // 44.1kHz 双声道
    private val config48kStereo = AudioConverterOptimized.AudioConfig(48000, 2)  // 48kHz 双声道
    private val config16kStereo = AudioConverterOptimized.AudioConfig(16000, 2)  // 16kHz 双声道

    /**
     * Runs once, on first access to the object, after the six configs above are built, since
     * Kotlin initializes properties and init blocks in declaration order.
     */
    init {
        Tz.a()
        Tz.b(0)
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.a()
        Tz.a()
        Tz.a()
        Tz.b(0)
        Tz.a()
        Tz.b(0)
        Tz.b(0)
        Tz.a()
        Tz.b(0)
    }
}
