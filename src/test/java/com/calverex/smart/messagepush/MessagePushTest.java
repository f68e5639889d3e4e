/*
 * Exercises the message-push module under Robolectric. The start step wires the Bluetooth and
 * scene listeners, and clock-change broadcasts reach both a callback and the BLE manager. The wear
 * service reports notification types, checks permissions and opens settings screens, and the
 * workout service moves through its states, posts its notification, starts and stops location,
 * times the first pause and counts steps. The tests share process-wide singletons such as the
 * service locator, the holders and SportLocationManager, so each workout test resets manager.state
 * before starting the service.
 */
package com.calverex.smart.messagepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;

import com.calverex.listener.ILocation;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.ble.ThingBleManager;
import com.calverex.smart.bluet.api.BlueCommonService;
import com.calverex.smart.messagepush.api.AbsWearMessagePushService;
import com.calverex.smart.messagepush.api.bean.SportStatusEvent;
import com.calverex.smart.messagepush.service.TimeChangeService;
import com.calverex.smart.messagepush.sport.SportService;
import com.calverex.smart.messagepush.utils.WeatherUtils;
import com.calverex.stencil.bean.location.LocationParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import unnamed.AppContextHolder;
import unnamed.BlueServiceHolder;
import unnamed.NotifyType;
import unnamed.SceneServiceHolder;
import unnamed.ServiceLocator;
import unnamed.SportLocationManager;

/** The message-push start step, the wear service, clock changes, the workout service and steps. */
@RunWith(RobolectricTestRunner.class)
public class MessagePushTest {
    /**
     * The Robolectric application. Broadcasts, system services, permissions and the package
     * manager in these tests all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startStepLinksBluetoothSceneAndClockChanges() {
        BlueCommonService common = (BlueCommonService) ServiceLocator.getInstance().findService(BlueCommonService.class.getName());
        // The Bluetooth listener is already registered before the start step runs here, so
        // application start-up has already done the wiring.
        assertTrue(common.listeners.contains(BlueServiceHolder.instance.blueListener));
        assertNotNull(SceneServiceHolder.instance.bleIotListener);
        Object listener = SceneServiceHolder.instance.bleIotListener;
        // Running the start step a second time must change nothing: the scene listener keeps the
        // same instance and the common service still holds exactly one listener.
        new MessagePushStartPipeLine().run();
        assertSame(listener, SceneServiceHolder.instance.bleIotListener);
        assertEquals(1, common.listeners.size());

        // The clock-change receiver that the Bluetooth service registered
        TimeChangeService timeService = BlueServiceHolder.instance.getTimeChangeService();
        // A one-element array lets the lambda increment a count that it captures.
        int[] calls = {0};
        timeService.callback = () -> calls[0]++;
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // Three broadcasts produce two callbacks, so one of the three actions does not reach the
        // callback.
        assertEquals(2, calls[0]);
        timeService.callback = null;
        // The callback is cleared, then onReceive is called directly. It must neither throw nor
        // count, so the receiver checks for a callback before calling it.
        timeService.receiver.onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
        assertEquals(2, calls[0]);
    }

    @Test
    public void startRegistersTheSceneListenerOnTheBleManager() {
        ThingBleManager bleManager = (ThingBleManager) SceneServiceHolder.instance.bleManager;
        assertTrue(bleManager.iotListeners.contains(SceneServiceHolder.instance.bleIotListener));
    }

    @Test
    public void clockChangesReachTheBleManager() {
        ThingBleManager bleManager = (ThingBleManager) BlueServiceHolder.instance.bleManager;
        TimeZone zone = TimeZone.getDefault();
        // The default zone is changed before the broadcast so the receiver reads the new zone. The
        // finally block restores the old zone so later tests in the same JVM are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            TimeZone.setDefault(zone);
        }
        // The BLE manager was handed the id returned by TimeZone.getDefault at the time of the
        // broadcast.
        assertEquals("Asia/Tokyo", bleManager.sentTimeZoneId);
    }

    @Test
    public void wearServiceOffersTypesAndOpensSettings() {
        AbsWearMessagePushService service =
                (AbsWearMessagePushService) AppContextHolder.getService(AbsWearMessagePushService.class.getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        // With the telephony feature off, Order is the only type offered.
        assertEquals(Arrays.asList(NotifyType.Order.getType()), service.getSupportNotifyTypes(activity));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        PackageInfo sms = new PackageInfo();
        sms.packageName = "com.google.android.apps.messaging";
        shadowOf(app.getPackageManager()).installPackage(sms);
        // With telephony on and this messaging package installed, PHONE and MMS come before Order
        // in the list.
        assertEquals(Arrays.asList(NotifyType.PHONE.getType(), NotifyType.MMS.getType(), NotifyType.Order.getType()),
                service.getSupportNotifyTypes(activity));

        assertFalse(service.isNotificationListenerEnabled());
        // The secure setting holds component names. An entry made of the app's package, a slash
        // and any class name is enough for the check to report enabled.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/x.Listener");
        assertTrue(service.isNotificationListenerEnabled());
        // Being declared depends on the manifest, not on grants: CALL_PHONE is not declared in
        // this build while CAMERA is.
        assertFalse(service.isCallPhonePermissionDeclared());
        assertTrue(service.isPermissionDeclared("android.permission.CAMERA"));
        assertFalse(service.isPhonePermissionGranted(activity));
        // Once all four of these permissions are granted, both isPhonePermissionGranted and
        // hasRequiredPermissions report true.
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_CONTACTS",
                "android.permission.READ_CALL_LOG", "android.permission.ANSWER_PHONE_CALLS");
        assertTrue(service.isPhonePermissionGranted(activity));
        assertTrue(service.hasRequiredPermissions());

        service.openAppDetailsSettings(activity);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The app-details intent carries a package: URI built from the app's own package name.
        assertEquals("package:" + app.getPackageName(), details.getData().toString());
        assertTrue(service.openNotificationListenerSettings(activity));
        // The notification-listener settings screen is started for a result with request code
        // 10002.
        assertEquals(10002, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void workoutServiceRunsPausesContinuesAndEnds() {
        // Granted before the start because the service goes into the foreground while it starts.
        shadowOf(app).grantPermissions("android.permission.FOREGROUND_SERVICE", "android.permission.FOREGROUND_SERVICE_LOCATION");
        SportLocationManager manager = SportLocationManager.getInstance();
        // starts[0] counts calls to the location start, and starts[1] counts calls to stop.
        int[] starts = {0, 0};
        manager.location = new ILocation() {
            @Override
            public void start(LocationParam param) {
                starts[0]++;
            }

            @Override
            public void stop() {
                starts[1]++;
            }
        };
        // a start without the request extra is only logged
        Robolectric.buildService(SportService.class, new Intent()).create().startCommand(0, 1).destroy();
        // Resets what the run without a request may have changed, so the counts below begin from
        // state 0 with no stops recorded.
        manager.state = 0;
        starts[1] = 0;

        // The request extra is JSON. Its devId becomes the manager's device id, and its exercise
        // and location strings become the notification's title and text.
        Intent intent = new Intent(app, SportService.class)
                .putExtra("sportRequest", "{\"devId\":\"d1\",\"exerciseString\":\"Run\",\"locationString\":\"Park\"}");
        ServiceController<SportService> controller = Robolectric.buildService(SportService.class, intent).create().startCommand(0, 1);
        // In this test the state reads 1 after start, 3 after PAUSE, 1 again after CONTINUE and 2
        // after destroy.
        assertEquals(1, manager.state);
        assertEquals("d1", manager.devId);
        assertEquals(1, starts[0]);
        // Notification id 345 is both the posted notification and the service's foreground
        // notification.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(345);
        assertEquals("Run", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Park", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(345, shadowOf(controller.get()).getLastForegroundNotificationId());

        // The assertion follows with no looper idling, so the bus delivers the event before post
        // returns.
        ThingSmartSdk.getEventBus().post(new SportStatusEvent(SportStatusEvent.StatusEnum.PAUSE));
        assertEquals(3, manager.state);
        // A pause stops location once, and the later CONTINUE starts it a second time.
        assertEquals(1, starts[1]);
        ThingSmartSdk.getEventBus().post(new SportStatusEvent(SportStatusEvent.StatusEnum.CONTINUE));
        assertEquals(1, manager.state);
        assertEquals(2, starts[0]);
        controller.destroy();
        assertEquals(2, manager.state);
        assertEquals(2, starts[1]);
        // After destroy, a late PAUSE leaves the state at 2, so a finished workout is not reopened
        // by events that arrive later.
        ThingSmartSdk.getEventBus().post(new SportStatusEvent(SportStatusEvent.StatusEnum.PAUSE));
        assertEquals(2, manager.state);
    }

    @Test
    @Config(instrumentedPackages = "com.calverex.smart.messagepush.sport")
    public void firstPauseCountsTheTimeSinceStart() {
        SportLocationManager manager = SportLocationManager.getInstance();
        manager.state = 0;
        Intent intent = new Intent(app, SportService.class).putExtra("sportRequest", "{\"devId\":\"d1\"}");
        ServiceController<SportService> controller = Robolectric.buildService(SportService.class, intent).create().startCommand(0, 1);
        // After six seconds of virtual time, the first PAUSE records 6000 ms as the active
        // duration.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        ThingSmartSdk.getEventBus().post(new SportStatusEvent(SportStatusEvent.StatusEnum.PAUSE));
        assertEquals(6000L, manager.activeDuration);
        controller.destroy();
    }

    @Test
    public void workoutCountsStepsFromTheSensorUntilItEnds() {
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        // A shadow sensor of type 18 is added before the service starts, so the service finds it
        // and registers a listener.
        android.hardware.Sensor detector = ShadowSensor.newInstance(18);
        sensors.addSensor(detector);
        SportLocationManager manager = SportLocationManager.getInstance();
        manager.state = 0;
        Intent intent = new Intent(app, SportService.class).putExtra("sportRequest", "{\"devId\":\"d1\"}");
        ServiceController<SportService> controller = Robolectric.buildService(SportService.class, intent).create().startCommand(0, 1);
        // One event with value 1 and one with value 0 leave a step count of 1, so only the first
        // event counts as a step.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{1f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{0f}).build());
        assertEquals(1, manager.sportManager.steps);
        controller.destroy();
        // Destroying the service unregisters every sensor listener.
        assertTrue(sensors.getListeners().isEmpty());

        // buildWeatherModel takes longitude first, then latitude. The zero delta means both values
        // are stored exactly.
        WeatherUtils.WeatherModel model = WeatherUtils.buildWeatherModel(120.1, 30.2);
        assertEquals(120.1, model.lon, 0);
        assertEquals(30.2, model.lat, 0);
    }
}
