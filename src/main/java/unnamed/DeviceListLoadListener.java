/*
 * Told when the device list has loaded.
 */
package unnamed;

public interface DeviceListLoadListener {
}
