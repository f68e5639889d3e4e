/*
 * Counts steps from the sensor the constructor looks up and pushes each new total to the
 * SportManagerServiceImpl behind the StepCallback. An event counts only when its first value is
 * exactly 1.0 and counting is not paused. Paused events are dropped, not held back for later.
 */
package com.calverex.smart.messagepush.sport;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import unnamed.LayoutInflaterHelper;
import unnamed.LogUtils;
import unnamed.StepCallback;

public final class StepManager {
    public static final String LOG_TAG = "AIBUDS_".concat(StepManager.class.getName());
    /**
     * While true, sensor events are ignored and the total stays fixed.
     */
    public boolean paused = false;
    public final SensorManager sensorManager;
    public final PackageManager packageManager;
    public final Sensor stepSensor;
    /**
     * May be null; steps are still counted, but nothing is passed on.
     */
    public StepCallback sportManagerRef;
    /**
     * Running total since this object was created; nothing in this class resets it.
     */
    public int stepCount = 0;
    public final SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent != null) {
                // Only events from the sensor type requested in the constructor count.
                if (sensorEvent.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                    LayoutInflaterHelper.logBoolean(new StringBuilder("SensorEvent:").append(sensorEvent.values[0]).append(", isPause:"), StepManager.this.paused, StepManager.LOG_TAG);
                    if (sensorEvent.values[0] == 1.0F) {
                        if (!StepManager.this.paused) {
                            // Each qualifying event adds exactly one step.
                            int count = ++StepManager.this.stepCount;
                            StepCallback callback = StepManager.this.sportManagerRef;
                            if (callback != null) {
                                StringBuilder sb = new StringBuilder("step:");
                                SportManagerServiceImpl sportManagerServiceImpl = callback.service;
                                // Logs the service's previous count, then overwrites it with the
                                // new total.
                                LogUtils.logInt(sportManagerServiceImpl.steps, "AIBUDS_MessagePush_TAG", sb);
                                sportManagerServiceImpl.steps = count;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    public interface Callback {
    }

    public StepManager(Application application) {
        this.sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        this.packageManager = application.getPackageManager();
        // Null when the device has no sensor of this type.
        this.stepSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
    }
}
