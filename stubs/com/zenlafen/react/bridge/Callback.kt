/* Stand-in for the Lynx bridge callback: answers a page call with its arguments. */
package com.zenlafen.react.bridge

fun interface Callback {
    fun invoke(vararg args: Any?)
}
