/*
 * The time zone of an id; the device's zone when the id is empty.
 */
package unnamed;

import java.util.TimeZone;

public class TimeZoneUtils {
    public static TimeZone getTimeZone(String id) {
        return id == null || id.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }
}
