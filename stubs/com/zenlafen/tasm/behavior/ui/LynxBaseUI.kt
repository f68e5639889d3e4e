/*
 * Stand-in for the Lynx renderer's UI node (the Lynx runtime is not here): a node with child
 * nodes and the blocks to run once the host reports it ready (onNodeReady).
 */
package com.zenlafen.tasm.behavior.ui

open class LynxBaseUI {
    val children = ArrayList<LynxBaseUI>()
    private val readyBlocks = ArrayList<() -> Unit>()

    fun addNodeReadyBlock(block: () -> Unit) {
        readyBlocks.add(block)
    }

    fun onNodeReady() {
        val blocks = ArrayList(readyBlocks)
        readyBlocks.clear()
        blocks.forEach { it() }
    }
}
