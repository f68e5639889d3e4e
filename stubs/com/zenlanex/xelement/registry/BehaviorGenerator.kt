/*
 * Stand-in for the Lynx custom-element registry that the build generates (the Lynx host is not
 * here): it lists the behaviours registered with it.
 */
package com.zenlanex.xelement.registry

import com.zenlafen.tasm.behavior.Behavior

object BehaviorGenerator {
    private val behaviors = ArrayList<Behavior>()

    @JvmStatic
    @Synchronized
    fun register(behavior: Behavior) {
        behaviors.add(behavior)
    }

    @JvmStatic
    @Synchronized
    fun getBehaviors(): List<Behavior> = ArrayList(behaviors)
}
