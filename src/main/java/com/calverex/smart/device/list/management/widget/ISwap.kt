package com.calverex.smart.device.list.management.widget

/**
 * Swap contract for list items.
 */
interface ISwap {

    /**
     * get the current position can swap or not.
     * @param position [Int]
     */
    fun isSwappable(position: Int): Boolean

    /**
     * is the position can swap to the target position or not.
     * @param from [Int]
     * @param to [Int]
     */
    fun canSwap(from: Int, to: Int): Boolean

    /**
     * swap two position items.
     * @param from [Int]
     * @param to [Int]
     */
    fun swap(from: Int, to: Int)
}
