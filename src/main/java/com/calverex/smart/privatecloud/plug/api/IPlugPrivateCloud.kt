/*
 * Reports the private cloud type as an integer and an optional support URL.
 */
package com.calverex.smart.privatecloud.plug.api

interface IPlugPrivateCloud {
    fun getPrivateCloudType(): Int

    fun getSupportUrl(): String?
}
