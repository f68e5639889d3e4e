/*
 * The Bluetooth side of message push: its listener, and the clock-change service whose receiver it
 * registers for time-set and time-zone broadcasts; it is that service's callback and hands each
 * change to the BLE manager, which sends the phone's clock to the devices.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.calverex.smart.android.ble.IThingBleManager;
import com.calverex.smart.bluet.api.BlueCommonService;
import com.calverex.smart.messagepush.service.TimeChangeService;

import java.util.TimeZone;

public class BlueServiceImpl implements TimeChangeListener {
    public final BlueCommonService.BlueListener blueListener = new BlueCommonService.BlueListener() {
    };
    private TimeChangeService timeChangeService;
    public IThingBleManager bleManager;

    public TimeChangeService getTimeChangeService() {
        return timeChangeService;
    }

    public void setTimeChangeService(TimeChangeService service) {
        Context context = AppContextHolder.getAppContext();
        timeChangeService = service;
        service.callback = this;
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        ContextCompat.registerReceiver(context, service.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onTimeChanged() {
        bleManager.syncTime(System.currentTimeMillis(), TimeZone.getDefault().getID());
    }
}
