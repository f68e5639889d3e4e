/* The kind of page that the page tracker reports an Activity as. */
package com.calverex.smart.auto.page.track.api.eum

import unnamed.PageTypeEnum

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TrackPageType(val pageType: PageTypeEnum)
