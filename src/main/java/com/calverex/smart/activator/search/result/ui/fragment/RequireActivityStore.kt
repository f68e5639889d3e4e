/*
 * Returns the host activity's ViewModelStore each time it is invoked, as a function of type () ->
 * ViewModelStore, so ViewModels kept in that store are scoped to the activity rather than to this
 * fragment.
 */
package com.calverex.smart.activator.search.result.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.ai.ct.Tracer

class RequireActivityStore(private val fragment : Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while the fragment is attached.
        val viewModelStore = fragment.requireActivity().viewModelStore
        // The store is read before any Tracer call, and that same reference is what gets returned.
        Tracer.record(0)
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.tick()
        Tracer.record(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.record(0)
        Tracer.tick()
        Tracer.tick()
        return viewModelStore
    }
}
