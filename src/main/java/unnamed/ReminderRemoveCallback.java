/*
 * Told how an offline reminder removal ended.
 */
package unnamed;

public interface ReminderRemoveCallback {
}
