/*
 * Creates a Notification.Builder for the given Context and channel id string.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderFactory {
    public static Notification.Builder newBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }
}
