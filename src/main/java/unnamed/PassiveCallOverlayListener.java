/*
 * Listener of the camera panel's passive-call overlay.
 */
package unnamed;

public interface PassiveCallOverlayListener {
}
