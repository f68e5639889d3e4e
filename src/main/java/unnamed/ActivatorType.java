/*
 * The ways a scanned device can be paired.
 */
package unnamed;

public enum ActivatorType {
    LIGHTNING, SINGLE_BLE, MATTER_DISCOVERY, BLE_CAT1, BLE_WIFI, BLE_WIFI_BLE_FIRST, MULT_MODE, REPLACE_PID_MULT_MODE,
    BLE_WIRED, BLE_4G, BLE_PLUG_PLAY, BEACON_WIFI, BLE_WIFI_LIST
}
