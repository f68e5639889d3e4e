/*
 * Told how a batch removal of devices ended.
 */
package unnamed;

public interface DeviceRemoveCallback {
}
