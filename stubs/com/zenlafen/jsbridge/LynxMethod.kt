/* Stand-in for the Lynx annotation that marks a module method the page may call. */
package com.zenlafen.jsbridge

@Retention(AnnotationRetention.RUNTIME)
annotation class LynxMethod
