/*
 * Stand-in for a message type of the camera's skt transport (camera SDK, can't run here).
 */
package unnamed;

public class OpenVideoRequest {
}
