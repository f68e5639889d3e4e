/* Stand-in for the Lynx bridge's read-only map of page arguments. */
package com.zenlafen.react.bridge

fun interface ReadableMap {
    fun asHashMap(): HashMap<String, Any?>
}
