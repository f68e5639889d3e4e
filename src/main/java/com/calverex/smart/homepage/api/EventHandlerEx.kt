package com.calverex.smart.homepage.api

/**
 * Event handler extension interface
 */
interface EventHandlerEx: EventHandler {


    /**
     * deal other event
     */
    fun handleExtraEvent(obj: Any?): Boolean

}
