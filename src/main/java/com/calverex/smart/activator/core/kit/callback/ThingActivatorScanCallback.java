/*
 * Told the devices a pairing scan finds; the pairing contracts name it.
 */
package com.calverex.smart.activator.core.kit.callback;

public interface ThingActivatorScanCallback {
}
