/*
 * A device of the home.
 */
package com.calverex.smart.sdk.bean

open class DeviceBean
