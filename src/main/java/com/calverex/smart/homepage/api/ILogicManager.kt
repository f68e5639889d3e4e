/*
 * Contract for a logic component: set a callback, refresh, dispatch named events with an optional
 * Bundle, and destroy.
 */
package com.calverex.smart.homepage.api

import android.os.Bundle
import unnamed.LogicCallback

interface ILogicManager {
    fun setCallback(listener: LogicCallback)
    fun refresh()
    fun dispatch(b: Bundle?, event: String)

    fun destroy()
}
