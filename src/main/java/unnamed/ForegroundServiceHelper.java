/*
 * Prepares a service's foreground notification: creates the workout notification channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;

import com.calverex.smart.android.common.utils.ThingUtil;

public class ForegroundServiceHelper {
    public static void start(Service service) {
        // Low importance shows the channel's notifications without sound. If a channel with this
        // id already exists, creating it again does not change its importance.
        NotificationChannel channel = new NotificationChannel("watch_sports_notification",
                ThingUtil.getApplicationName(service), NotificationManager.IMPORTANCE_LOW);
        // A notification must carry the id "watch_sports_notification" to use this channel; system
        // settings show the app's name for it.
        service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
