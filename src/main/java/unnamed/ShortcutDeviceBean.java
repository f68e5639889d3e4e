/*
 * The device that a device shortcut plugin works on.
 */
package unnamed;

public class ShortcutDeviceBean {
}
