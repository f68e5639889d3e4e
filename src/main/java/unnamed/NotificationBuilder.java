/*
 * Builds a notification from the fields set on it, over NotificationCompat.Builder.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder {
    /**
     * At most 5 * 1024 = 5120 characters, the cap that limitLength applies.
     */
    private static final int MAX_LENGTH = 5 * 1024;

    public int priority;
    public String category;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    /**
     * build reads only this notification's icon, which becomes the small icon.
     */
    public final Notification notification = new Notification();
    private final NotificationCompat.Builder builder;
    /**
     * Bits collected by setFlag, added onto the built notification.
     */
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    /**
     * Sets or clears only the mask bits; for example, flags 0b0101 with mask 0b0100 and value
     * false gives 0b0001.
     */
    public void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    public Notification build() {
        // Each call copies the current public fields onto the same compat builder before building.
        Notification built = builder.setPriority(priority).setCategory(category).setContentIntent(contentIntent)
                .setContentTitle(contentTitle).setContentText(contentText).setSmallIcon(notification.icon).build();
        // OR keeps the flags the compat builder set, so setFlag(mask, false) cannot clear bits the
        // builder set.
        built.flags |= flags;
        return built;
    }

    public static CharSequence limitLength(CharSequence text) {
        // A 6000-character text gives its first 5120 characters; null or shorter text is returned
        // unchanged.
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }
}
