/*
 * Source-retained annotation, dropped at compile time, that holds only an empty nested object.
 */
package com.calverex.security.vas.message.constant

@Retention(AnnotationRetention.SOURCE)
annotation class AlarmHandleTypes {
    object SingletonHolder
}
