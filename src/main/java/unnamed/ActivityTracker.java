/*
 * Tracks whether the app is in the foreground.
 */
package unnamed;

public class ActivityTracker {
    public static volatile boolean isForeground;
}
