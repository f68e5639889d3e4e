/*
 * Extra data attached to a network-audit EventBean; no member is read yet.
 */
package unnamed;

public class EventExtra {
}
