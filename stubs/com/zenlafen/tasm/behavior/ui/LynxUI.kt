/*
 * Stand-in for the Lynx renderer's view-backed UI node (the Lynx runtime is not here). The host
 * gives it its context (lynxContext) and calls initialize to create the view, then drives layout,
 * attach, detach and destroy.
 */
package com.zenlafen.tasm.behavior.ui

import android.content.Context
import android.view.View

abstract class LynxUI<T : View>(context: Context?) : LynxBaseUI() {
    lateinit var lynxContext: Context
    private var created: T? = null

    val view: T
        get() = created ?: throw IllegalStateException("view not created")

    init {
        if (context != null) lynxContext = context
    }

    abstract fun createView(context: Context): T

    fun initialize() {
        created = createView(lynxContext)
    }

    open fun layout() {}
    open fun onAttach() {}
    open fun onDetach() {}
    open fun destroy() {}
}
