/*
 * Contract for a handler that has a priority and consumes an optional Bundle, returning a Boolean.
 */
package com.calverex.smart.homepage.api

import android.os.Bundle

/**
 * Event handler interface
 */
interface EventHandler {


    fun priority(): Int
    fun handleEvent(b: Bundle?): Boolean

}
