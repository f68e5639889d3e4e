/*
 * Declares the contract for an experience collector: it is set up with a context and a debug flag,
 * then records events, timings, page routes and screen names, and has switches for enabling and
 * sampling.
 */
package com.zenlanex.smart.gzlminiapp.core.experience

import android.content.Context
import android.content.ContextWrapper

import unnamed.ExperienceCategory
import unnamed.ExperienceEvent

/**
 * 体验采集接口。
 */
interface IGZLExperienceCollect {

    fun init(context: Context, debugMode: Boolean)

    fun addEvent(eventKey: String, event: ExperienceEvent)

    fun setEnabled(enabled: Boolean): Boolean

    fun setSampleRate(rate: Double)

    fun recordEvent(category: ExperienceCategory, name: String)

    fun recordTiming(duration: Long, name: String)

    fun attach(contextWrapper: ContextWrapper)

    fun recordPage(route: String)

    fun recordScreen(pageName: String)

    fun isOpen(): Boolean
}
