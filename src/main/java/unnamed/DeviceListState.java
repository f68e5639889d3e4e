/*
 * A state of the device list.
 */
package unnamed;

public class DeviceListState {
}
