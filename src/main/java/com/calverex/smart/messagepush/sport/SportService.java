/*
 * Runs a workout session as an Android service. onStartCommand parses a JSON SportRequest from the
 * intent, may move the service to the foreground with a notification, and resets and starts the
 * shared SportLocationManager singleton. While the service exists, pause and continue events from
 * the SDK event bus stop or restart location updates and keep the manager's timing fields.
 * onDestroy leaves the foreground, moves the manager to its end state and stops location. Session
 * state lives in the singleton; this service keeps only the last request, for notification text.
 */
package com.calverex.smart.messagepush.sport;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calverex.listener.ILocation;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.messagepush.api.bean.SportRequest;
import com.calverex.smart.messagepush.api.bean.SportStatusEvent;
import com.calverex.stencil.bean.location.LocationParam;

import unnamed.ForegroundServiceHelper;
import unnamed.LogHelper;
import unnamed.NotificationBuilder;
import unnamed.PermissionUtil;
import unnamed.SportLocationManager;

public class SportService extends Service {
    /**
     * Last request parsed in onStartCommand; showNotification reads its text. It stays null until
     * a start brings a non-empty request.
     */
    public SportRequest request;

    @Override // android.app.Service
    @Nullable
    public final IBinder onBind(Intent intent) {
        L.i("AIBUDS_MessagePush_TAG", "onBind");
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        L.i("AIBUDS_MessagePush_TAG", "SportService onCreate");
        // Paired with the unregister in onDestroy, so onEvent gets events only while the service
        // exists.
        ThingSmartSdk.getEventBus().register(this);
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        L.i("AIBUDS_MessagePush_TAG", "SportService onDestroy");
        // Mirrors the start condition: before API 26 no foreground start was made, and on API 34+
        // only when both permissions are held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (PermissionUtil.hasPermission("android.permission.FOREGROUND_SERVICE") && PermissionUtil.hasPermission("android.permission.FOREGROUND_SERVICE_LOCATION")) {
                    stopForeground(Service.STOP_FOREGROUND_REMOVE);
                }
            } else {
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
            }
        }
        SportLocationManager locationManager = SportLocationManager.getInstance();
        L.i("AIBUDS_MessagePush_TAG", "SportLocationManager end");
        // The state change is dispatched only if the state differs, so a repeated end does not
        // notify listeners twice.
        if (locationManager.state != 2) {
            locationManager.state = 2;
            locationManager.dispatchState(2);
        }
        ILocation location = locationManager.location;
        if (location != null) {
            location.stop();
        }
        locationManager.sportManager.stopSteps();
        ThingSmartSdk.getEventBus().unregister(this);
    }

    /**
     * Called by the event bus; only pause and continue change anything.
     */
    public void onEvent(SportStatusEvent sportStatusEvent) {
        switch (sportStatusEvent.statusEnum) {
            case PAUSE: {
                SportLocationManager locationManager = SportLocationManager.getInstance();
                locationManager.state = 3;
                ILocation location = locationManager.location;
                if (location != null) {
                    location.stop();
                }
                // add the time since the last resume to the active duration
                if (locationManager.resumeTime > 0L) {
                    long elapsed = System.currentTimeMillis() - locationManager.resumeTime;
                    // The positive check keeps a wall clock that moved backwards from lowering the
                    // total. resumeTime 10000 and now 16000 add 6000.
                    if (elapsed > 0L) {
                        locationManager.activeDuration += elapsed;
                    }
                }
                // Cleared so a second pause before any continue adds nothing.
                locationManager.resumeTime = 0L;
                locationManager.lastLocation = null;
                if (PermissionUtil.hasPermission("android.permission.FOREGROUND_SERVICE") && PermissionUtil.hasPermission("android.permission.FOREGROUND_SERVICE_LOCATION")) {
                    // Leaves the foreground and removes the notification while paused; continue
                    // shows it again under the same permission check.
                    stopForeground(true);
                }
                break;
            }
            case CONTINUE: {
                SportLocationManager locationManager = SportLocationManager.getInstance();
                // Total paused time is the time since start minus the active time. Start 0, now
                // 100000 and active 60000 give 40000.
                locationManager.pauseTime = (System.currentTimeMillis() - locationManager.startTime) - locationManager.activeDuration;
                LogHelper.logLong(new StringBuilder("pauseTime:"), locationManager.pauseTime, "AIBUDS_MessagePush_TAG");
                locationManager.state = 1;
                // The next pause measures its active time from this moment.
                locationManager.resumeTime = System.currentTimeMillis();
                ILocation location = locationManager.location;
                if (location != null) {
                    LocationParam locationParam = new LocationParam();
                    // Same 5000 ms interval as the first start.
                    locationParam.setInterval(5000L);
                    location.start(locationParam);
                }
                if (PermissionUtil.hasPermission("android.permission.FOREGROUND_SERVICE") && PermissionUtil.hasPermission("android.permission.FOREGROUND_SERVICE_LOCATION")) {
                    showNotification();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        L.i("AIBUDS_MessagePush_TAG", "SportService onStartCommand");
        // A null intent only logs, and no session starts.
        if (intent == null) {
            L.e("AIBUDS_MessagePush_TAG", "SportService onStartCommand intent is null");
        } else {
            String string = intent.getStringExtra("sportRequest");
            if (TextUtils.isEmpty(string)) {
                L.w("AIBUDS_MessagePush_TAG", "request is null");
            } else {
                L.i("AIBUDS_MessagePush_TAG", "startRunning: " + string);
                // The request is stored before the state check, so a start during a running
                // session still changes the notification text.
                String devId = (this.request = JSON.parseObject(string, SportRequest.class)).devId;
                int sdkInt = Build.VERSION.SDK_INT;
                // Foreground promotion happens only from API 26. On API 34+ it also needs both
                // foreground permissions, or the service runs without a notification.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        if (PermissionUtil.hasPermission("android.permission.FOREGROUND_SERVICE") && PermissionUtil.hasPermission("android.permission.FOREGROUND_SERVICE_LOCATION")) {
                            ForegroundServiceHelper.start(this);
                            showNotification();
                        }
                    } else {
                        ForegroundServiceHelper.start(this);
                        showNotification();
                    }
                }
                SportLocationManager locationManager = SportLocationManager.getInstance();
                SportRequest sportRequest = this.request;
                L.i("AIBUDS_MessagePush_TAG", "SportLocationManager start");
                // State 1 is the running state set below; a second start while running leaves the
                // session unchanged.
                if (locationManager.state == 1) {
                    L.e("AIBUDS_MessagePush_TAG", "location already starting");
                } else {
                    // Resets every counter and the location list for a new session. startTime is
                    // taken last, just before location updates begin.
                    locationManager.summary = null;
                    locationManager.request = sportRequest;
                    locationManager.devId = sportRequest.devId;
                    locationManager.counter = 0;
                    locationManager.state = 1;
                    locationManager.activeDuration = 0L;
                    locationManager.resumeTime = 0L;
                    locationManager.pauseTime = 0L;
                    locationManager.locations.clear();
                    locationManager.startTime = System.currentTimeMillis();
                    locationManager.resumeTime = locationManager.startTime;
                    ILocation location = locationManager.location;
                    if (location != null) {
                        LocationParam locationParam = new LocationParam();
                        locationParam.setInterval(5000L);
                        location.start(locationParam);
                    }
                    locationManager.sportManager.startSteps(getApplication());
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the ongoing notification and makes the service foreground with it. Text comes from
     * the request, with app-name fallbacks when a field is empty.
     */
    public final void showNotification() {
        String title;
        String content;
        SportRequest sportRequest = this.request;
        if (sportRequest != null) {
            title = sportRequest.exerciseString;
            content = sportRequest.locationString;
        } else {
            title = null;
            content = null;
        }
        if (TextUtils.isEmpty(title)) {
            // Uses the localized string when the resource exists, otherwise the application name
            // plus " is running".
            title = ThingUtil.getString(ThingSmartSdk.getApplication(), "service_running_tips_title", ThingUtil.getApplicationName(ThingSmartSdk.getApplication()) + " is running");
        }
        if (TextUtils.isEmpty(content)) {
            content = ThingUtil.getString(ThingSmartSdk.getApplication(), "service_running_tips_content", ThingUtil.getApplicationName(ThingSmartSdk.getApplication()));
        }
        // Tapping the notification opens the app's launch activity.
        PendingIntent activity = PendingIntent.getActivity(this, 0, getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "watch_sports_notification");
        builder.priority = 0;
        builder.category = "navigation";
        builder.contentIntent = activity;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(content);
        int drawableResId = ThingUtil.getDrawableResId(ThingSmartSdk.getApplication(), "ic_launcher", android.R.drawable.sym_def_app_icon);
        builder.notification.icon = drawableResId;
        // auto-cancel and ongoing flags
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        Notification notification = builder.build();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(345, notification);
        startForeground(345, notification);
    }
}
