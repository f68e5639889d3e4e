/*
 * Whether the camera panel beside a list is open.
 */
package unnamed;

public enum PanelState {
    CLOSE, OPEN
}
