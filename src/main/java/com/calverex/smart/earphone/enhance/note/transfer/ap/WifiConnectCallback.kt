/*
 * Told how a Wi-Fi connection of IWifiConnector ends.
 */
package com.calverex.smart.earphone.enhance.note.transfer.ap

interface WifiConnectCallback
