/*
 * Event sent when a dashboard update happens.
 */
package unnamed;

public class UpdateEventModel {
}
