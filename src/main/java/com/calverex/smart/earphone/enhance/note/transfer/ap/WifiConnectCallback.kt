/*
 * An empty interface, so an implementer takes on nothing but the type.
 */
package com.calverex.smart.earphone.enhance.note.transfer.ap

interface WifiConnectCallback
