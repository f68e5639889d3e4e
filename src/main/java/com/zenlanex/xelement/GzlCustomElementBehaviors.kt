/*
 * Supplies the Lynx behavior list by reflectively calling the static getBehaviors on
 * BehaviorGenerator and keeping the result in a companion cache.
 */
package com.zenlanex.xelement

import androidx.annotation.Keep
import com.zenlanex.xelement.registry.BehaviorGenerator
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.BehaviorBundle

/**
 * 通过反射调用 BehaviorGenerator.getBehaviors 获取 behavior 列表，并缓存结果。
 */
@Keep
class GzlCustomElementBehaviors : BehaviorBundle {

    override fun create(): List<Behavior> {
        // The class-level lock makes the check and fill one step, so concurrent callers do not
        // both run the reflective lookup.
        synchronized(GzlCustomElementBehaviors::class.java) {
            val cached = sCachedBehaviors
            // An empty cache counts as a miss, so an empty or failed lookup is retried on every
            // call.
            if (cached != null && cached.isNotEmpty()) {
                // A fresh copy is returned so callers cannot change the cached list.
                return ArrayList(cached)
            }

            val behaviors = try {
                // invoke(null) targets a static method; any Throwable, including a missing method,
                // yields an empty list.
                val result = BehaviorGenerator::class.java.getMethod("getBehaviors").invoke(null)
                @Suppress("UNCHECKED_CAST")
                (result as? List<Behavior>) ?: emptyList()
            } catch (e: Throwable) {
                emptyList()
            }

            sCachedBehaviors = behaviors
            return ArrayList(behaviors)
        }
    }

    companion object {
        private const val BEHAVIOR_GENERATOR_CLASS_NAME =
            "com.zenlanex.xelement.registry.BehaviorGenerator"

        @Volatile
        private var sCachedBehaviors: List<Behavior>? = null
    }
}
