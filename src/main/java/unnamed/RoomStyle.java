/*
 * The style a room section of the device list is shown in.
 */
package unnamed;

public class RoomStyle {
}
