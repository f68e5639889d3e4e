/* Stand-in for the Lynx renderer's element behaviour: the tag name of a custom element. */
package com.zenlafen.tasm.behavior

open class Behavior(val name: String)
