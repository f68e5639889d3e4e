/*
 * Contract for a container that hosts DSL nodes inside an optional Fragment. Nodes are added,
 * updated and removed, their views are created, attached or detached, shown or hidden, and the
 * container can be cleared, refreshed or asked for its state.
 */
package com.calverex.smart.dpcore.container.base

import android.view.View

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment

import com.calverex.smart.dpcore.bean.DSLNodeType
import com.calverex.smart.dpcore.bean.DSLTemplate

import unnamed.ContainerState
import unnamed.DSLNode

interface IContainer {

    fun getFragment(): Fragment?

    fun addNode(node: DSLNode)

    fun updateNode(node: DSLNode)

    fun removeNode(node: DSLNode)

    fun clear()

    fun refresh()

    fun createNodeView(node: DSLNode): View

    fun attachNode(node: DSLNode)

    fun detachNode(node: DSLNode)

    fun showNode(node: DSLNode)

    fun hideNode(node: DSLNode)

    /**
     * Callers must query visibility from the main thread.
     */
    @MainThread
    fun isNodeVisible(node: DSLNode): Boolean

    /**
     * Returns null when no config exists for this node type and node, so callers must handle that
     * case.
     */
    fun getNodeConfig(type: DSLNodeType, node: DSLNode): DSLTemplate.Config?

    fun getContainerState(): ContainerState
}
