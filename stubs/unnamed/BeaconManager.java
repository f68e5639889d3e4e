/*
 * Stand-in for the BLE beacon manager (a device host that can't run here). init() only marks the
 * manager started.
 */
package unnamed;

public class BeaconManager {
    public boolean initialized;

    public void init() {
        initialized = true;
    }

    public static class Holder {
        public static final BeaconManager INSTANCE = new BeaconManager();
    }
}
