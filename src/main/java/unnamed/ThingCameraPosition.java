/*
 * A map camera position.
 */
package unnamed;

public class ThingCameraPosition {
}
