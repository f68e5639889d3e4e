/* Stand-in for the BLE SDK plugin (BLE host). */
package com.calverex.smart.interior.api;

import com.calverex.smart.android.ble.IThingBleOperator;

public interface IThingBlePlugin {
    IThingBleOperator getThingBleOperator();
}
