/*
 * Scheduled start-up task that calls init on the BeaconManager instance held in
 * BeaconManager.Holder.
 */
package com.calverex.smart.beacon;

import unnamed.BeaconManager;
import unnamed.AbsScheduledTask;

public class ThingBeaconAppStartPipeLine extends AbsScheduledTask {
    @Override
    public final void run() {
        BeaconManager instance = BeaconManager.Holder.INSTANCE;
        instance.init();
    }
}
