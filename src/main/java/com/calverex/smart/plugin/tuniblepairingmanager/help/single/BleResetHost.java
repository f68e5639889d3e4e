/*
 * The host that a BleResetTask resets a BLE device for.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

public interface BleResetHost {
}
