/*
 * Listens to the device list.
 */
package unnamed;

public interface DeviceListListener {
}
