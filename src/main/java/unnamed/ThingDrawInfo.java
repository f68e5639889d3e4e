/*
 * Data of an IThingDrawInfoItem; no member is read yet.
 */
package unnamed;

public class ThingDrawInfo {
}
