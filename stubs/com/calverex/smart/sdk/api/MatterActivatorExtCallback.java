/* Stand-in for the device SDK's Matter commission callback (Matter host). */
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface MatterActivatorExtCallback {
    void onActivatorSuccess(DeviceBean device);

    void onError(String code, String error);

    void onCommissioningStatusUpdate(int state);

    void onDeviceAttestationFailed(long commissionId, long attestationId, int errorCode);
}
