/*
 * The Bluetooth side of message push: its listener, and the clock-change service whose receiver it
 * registers for time-set and time-zone broadcasts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.calverex.smart.bluet.api.BlueCommonService;
import com.calverex.smart.messagepush.service.TimeChangeService;

public class BlueServiceImpl {
    public final BlueCommonService.BlueListener blueListener = new BlueCommonService.BlueListener() {
    };
    private TimeChangeService timeChangeService;

    public TimeChangeService getTimeChangeService() {
        return timeChangeService;
    }

    public void setTimeChangeService(TimeChangeService service) {
        Context context = AppContextHolder.getAppContext();
        timeChangeService = service;
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        ContextCompat.registerReceiver(context, service.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
