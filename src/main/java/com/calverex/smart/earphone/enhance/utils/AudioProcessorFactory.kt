/*
 * Initializes the audio processor manager with the app context when the object is first used, then
 * sets up the AV logger only when debugEnabled is true.
 */
package com.calverex.smart.earphone.enhance.utils

import com.calverex.smart.api.MicroContext
import com.calverex.smart.audioprocess.ThingAudioProcessorManager
import com.calverex.smart.avlogger.ThingAvLoggerManager

/**
 * 音频处理工厂类
 */
object AudioProcessorFactory {

    /**
     * The same value is passed to every enable call in initAvLogger.
     */
    private val debugEnabled = false // 是否开启音频调试模式

    /**
     * Runs once, on first access to the object.
     */
    init {
        // 初始化音频处理器
        ThingAudioProcessorManager.init(MicroContext.getContext())
        // 初始化avlogger
        initAvLogger()
    }

    /**
     * Also public, so callers can invoke it again after the object is initialized.
     */
    fun initAvLogger() {
        // 仅在调试模式下初始化avlogger
        if (!debugEnabled) {
            return
        }
        ThingAvLoggerManager.init()
        ThingAvLoggerManager.getInstance().enableDebug(debugEnabled)
        ThingAvLoggerManager.getInstance().enableLogReport(debugEnabled)
        ThingAvLoggerManager.getInstance().setFileDumpFolder(getLocalAudioDir().absolutePath)
        ThingAvLoggerManager.getInstance().enableFileDump(debugEnabled)
    }
}
