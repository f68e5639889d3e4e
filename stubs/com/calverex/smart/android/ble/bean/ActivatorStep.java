/* Stand-in for the BLE SDK's activation step (BLE host). */
package com.calverex.smart.android.ble.bean;

public class ActivatorStep {
    public int step;

    public int getStep() {
        return step;
    }
}
