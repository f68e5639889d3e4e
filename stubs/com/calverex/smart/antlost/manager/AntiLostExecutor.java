/*
 * Stand-in for the anti-lost device monitor (BLE scanning and companion-device monitoring, a
 * device host that can't run here). It only keeps which parts were started: the scan filter and
 * the companion-device monitor are restored for a logged-in user only.
 */
package com.calverex.smart.antlost.manager;

public class AntiLostExecutor {
    public static final AntiLostExecutor INSTANCE = new AntiLostExecutor();

    public boolean userLoggedIn;
    public boolean scanFilterListening;
    public boolean cdmMonitoring;

    public void onUserLogin() {
        userLoggedIn = true;
    }

    public void recoveryScanFilterListener() {
        scanFilterListening = userLoggedIn;
    }

    public void recoveryCdmMonitorListener() {
        cdmMonitoring = userLoggedIn;
    }
}
