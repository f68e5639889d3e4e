/* Stand-in for the Matter SDK's activator (Matter host): connect, Wi-Fi search, commission, cancel. */
package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.api.MatterActivatorExtCallback;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.WiFiScanResult;

import java.util.List;

public interface IMatterActivator {
    void connectDevice(ConnectDeviceBuilder builder);

    void searchMatterDeviceAvailableWiFiList(ConnectResult result, WiFiListCallback callback);

    void commissionDevice(CommissioningParameters parameters, MatterActivatorExtCallback callback);

    void continueCommissioningDevice(long commissionId, long attestationId, boolean ignore);

    void cancelActivator();

    interface WiFiListCallback {
        void onResult(List<WiFiScanResult> list);

        void onError(String code, String msg);
    }
}
