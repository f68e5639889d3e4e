/* Stand-in for the Lynx renderer's behaviour bundle, which the host loads by class name. */
package com.zenlafen.tasm.behavior

interface BehaviorBundle {
    fun create(): List<Behavior>
}
