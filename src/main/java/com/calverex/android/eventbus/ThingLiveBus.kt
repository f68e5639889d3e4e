/*
 * The event bus: of(EventInterface::class.java) gives an instance of an event-definition
 * interface whose every method returns that event's channel. Each (interface, method) pair has one
 * channel for the whole app.
 */
package com.calverex.android.eventbus

import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

object ThingLiveBus {
    private val channels = ConcurrentHashMap<String, ThingLiveData<Any?>>()
    private val definitions = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T> of(definition: Class<T>): T {
        val proxy = definitions.getOrPut(definition) {
            Proxy.newProxyInstance(definition.classLoader, arrayOf(definition)) { _, method, _ ->
                channels.getOrPut(definition.name + "#" + method.name) { ThingLiveData() }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return proxy as T
    }
}
