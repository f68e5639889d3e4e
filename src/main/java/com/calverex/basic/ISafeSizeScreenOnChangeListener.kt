/* Told when the safe screen size (width, height) changes, with the old and the new size. */
package com.calverex.basic

interface ISafeSizeScreenOnChangeListener {
    fun onSafeSizeScreenChange(prevSize: IntArray, newSize: IntArray)
}
