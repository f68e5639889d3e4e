/*
 * The answer of the pairing module's Matter Wi-Fi list request.
 */
package com.calverex.smart.plugin.tuniblepairingmanager;

import com.calverex.smart.plugin.tuniblepairingmanager.bean.WiFiInfo;

import java.util.ArrayList;

public interface TUNIBLEPairingManager$WifiListResultCallback {
    void onSuccess(ArrayList<WiFiInfo> list);

    void onFailure(String code, String msg);
}
