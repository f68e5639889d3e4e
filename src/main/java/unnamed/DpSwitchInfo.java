/*
 * The switch data point a parser found on a device.
 */
package unnamed;

public class DpSwitchInfo {
}
