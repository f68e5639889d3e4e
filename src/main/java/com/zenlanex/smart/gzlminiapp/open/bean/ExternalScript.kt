/*
 * Holds Type, a marker annotation kept at runtime so that reflection can read it.
 */
package com.zenlanex.smart.gzlminiapp.open.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface ExternalScript {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Type
}
