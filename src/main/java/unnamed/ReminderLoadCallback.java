/*
 * Receives loaded offline reminders.
 */
package unnamed;

public interface ReminderLoadCallback {
}
