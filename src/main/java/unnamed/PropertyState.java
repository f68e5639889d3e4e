/*
 * The state of a device property.
 */
package unnamed;

public class PropertyState {
}
