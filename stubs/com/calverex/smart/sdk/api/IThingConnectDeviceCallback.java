/* Stand-in for the device SDK's Matter connect callback (Matter host). */
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

public interface IThingConnectDeviceCallback {
    void onFound(boolean isThingDevice, MatterDeviceTypeEnum type);

    void onError(String code, String message);

    void onConnected(ConnectResult result);
}
