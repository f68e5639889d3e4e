package com.calverex.smart.messagepush;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.calverex.smart.messagepush.service.TimeChangeService;
import com.calverex.smart.messagepush.utils.WeatherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 11 and 14: clock and time-zone changes reach the callback; the weather model keeps its place. */
@RunWith(RobolectricTestRunner.class)
public class MessagePushTest {
    @Test
    public void clockAndTimeZoneChangesReachTheCallback() {
        Context context = RuntimeEnvironment.getApplication();
        TimeChangeService service = new TimeChangeService();
        int[] calls = {0};
        service.receiver.onReceive(context, new Intent(Intent.ACTION_TIME_CHANGED));
        service.callback = () -> calls[0]++;
        service.receiver.onReceive(context, new Intent(Intent.ACTION_TIME_CHANGED));
        service.receiver.onReceive(context, new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        service.receiver.onReceive(context, new Intent(Intent.ACTION_DATE_CHANGED));
        assertEquals(2, calls[0]);
    }

    @Test
    public void weatherModelHoldsTheLocation() {
        WeatherUtils.WeatherModel model = WeatherUtils.buildWeatherModel(120.1, 30.2);
        assertEquals(120.1, model.lon, 0);
        assertEquals(30.2, model.lat, 0);
    }
}
