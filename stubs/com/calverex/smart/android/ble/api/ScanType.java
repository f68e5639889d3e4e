/*
 * Stand-in for the BLE SDK's scan kinds (BLE host).
 */
package com.calverex.smart.android.ble.api;

public enum ScanType {
    SINGLE, MESH, SIG_MESH
}
