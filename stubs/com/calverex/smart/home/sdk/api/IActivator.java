/* Stand-in for the device SDK's activator factory (device host): hands out a BLE activator. */
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.api.IBleActivatorStepListener;
import com.calverex.smart.sdk.bean.BleActivatorBean;

public interface IActivator {
    BleActivator newBleActivator();

    interface BleActivator {
        void startActivator(BleActivatorBean bean, IBleActivatorStepListener listener);

        void stopActivator(String id);
    }
}
