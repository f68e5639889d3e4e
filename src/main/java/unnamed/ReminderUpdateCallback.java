/*
 * Told how an offline reminder update ended.
 */
package unnamed;

public interface ReminderUpdateCallback {
}
