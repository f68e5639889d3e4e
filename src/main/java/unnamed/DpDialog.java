/*
 * A data-point dialog of the device list.
 */
package unnamed;

public class DpDialog {
}
