/*
 * The properties of a device in the device list.
 */
package unnamed;

public class DeviceProperties {
}
