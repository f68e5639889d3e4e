/* Page tracking switch of an Activity: whether its child views are tracked by default. */
package com.calverex.smart.auto.page.track.api.eum

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Track(val childrenDefaultEnabled: Boolean)
