/*
 * Told when the clock or the time zone changes.
 */
package unnamed;

import com.calverex.smart.messagepush.service.TimeChangeService;

public interface TimeChangeListener extends TimeChangeService.Callback {
    void onTimeChanged();
}
