/*
 * Internal contract whose View has no members; any class can implement it.
 */
package com.calverex.smart.ipc.panelmore.contract

internal interface CameraOutOffBoundsSetContract {

     interface View {}

}
