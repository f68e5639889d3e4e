/* Stand-in for the device SDK's BLE activation listener (device host). */
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.ble.bean.ActivatorStep;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IBleActivatorStepListener {
    void onSuccess(DeviceBean deviceBean);

    void onStep(ActivatorStep step);

    void onFailure(int code, String msg, Object extra);
}
