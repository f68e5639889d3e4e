/*
 * Formats a time in milliseconds.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * The pattern, time zone and locale come from format; timeMillis counts from the epoch.
     */
    public static String format(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }
}
