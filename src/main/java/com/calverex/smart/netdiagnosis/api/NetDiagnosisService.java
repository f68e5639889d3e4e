/*
 * Abstract service contract, kept by @Keep, for opening network diagnosis screens or a dialog from
 * a Context and for checking per device id whether a device network check is supported.
 */
package com.calverex.smart.netdiagnosis.api;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.BaseService;

@Keep
public abstract class NetDiagnosisService extends BaseService {


    public abstract void gotoNetDiagnosis(@NonNull Context context);

    public abstract void showNetDiagnosisDialog(@NonNull Context context);

    public abstract void gotoPanelNetDiagnosis(@NonNull Context context, String deviceId);

    public abstract boolean isSupportDeviceNetworkCheck(String deviceId);

}
