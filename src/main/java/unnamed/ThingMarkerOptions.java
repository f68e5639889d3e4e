/*
 * Options of a map marker.
 */
package unnamed;

public class ThingMarkerOptions {
}
