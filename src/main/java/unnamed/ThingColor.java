/*
 * Colour value that IThingColor copies; no member is read yet.
 */
package unnamed;

public class ThingColor {
}
