/* Stand-in for the BLE SDK's operator (BLE host): stops a running scan. */
package com.calverex.smart.android.ble;

public interface IThingBleOperator {
    void stopLeScan();
}
