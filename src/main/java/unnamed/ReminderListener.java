/*
 * Listens to offline reminders.
 */
package unnamed;

public interface ReminderListener {
}
