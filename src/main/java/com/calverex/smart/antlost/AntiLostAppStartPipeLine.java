/*
 * Scheduled start-up task that works on the shared AntiLostExecutor singleton. It first runs
 * onUserLogin, then restores the scan-filter listener and the recoveryCdmMonitorListener listener,
 * one after another in that fixed order.
 */
package com.calverex.smart.antlost;

import com.calverex.smart.antlost.manager.AntiLostExecutor;

import unnamed.AbsScheduledTask;

public class AntiLostAppStartPipeLine extends AbsScheduledTask {
    @Override
    public final void run() {
        AntiLostExecutor antiLostExecutor = AntiLostExecutor.INSTANCE;
        antiLostExecutor.onUserLogin();
        antiLostExecutor.recoveryScanFilterListener();
        antiLostExecutor.recoveryCdmMonitorListener();
    }
}
