/* Stand-in for the Lynx renderer's property annotation: names the prop a setter receives. */
package com.zenlafen.tasm.behavior

@Retention(AnnotationRetention.RUNTIME)
annotation class LynxProp(val name: String)
