/*
 * Stand-in for the stream callback of the camera's skt transport (camera SDK, can't run here).
 */
package unnamed;

public interface StreamCallback {
}
