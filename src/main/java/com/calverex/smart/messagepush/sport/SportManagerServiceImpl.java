/*
 * The sport manager: the step total that the step counter pushes to it. While a workout runs it
 * holds the step counter, whose listener is registered on the step sensor.
 */
package com.calverex.smart.messagepush.sport;

import android.app.Application;
import android.hardware.SensorManager;

import unnamed.StepCallback;

public class SportManagerServiceImpl {
    public int steps;
    private StepManager stepManager;

    /** A workout started: a new step counter reports to this manager. */
    public void startSteps(Application application) {
        stepManager = new StepManager(application);
        stepManager.sportManagerRef = new StepCallback(this);
        stepManager.sensorManager.registerListener(stepManager.sensorListener, stepManager.stepSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /** The workout ended: the step counter stops listening. */
    public void stopSteps() {
        if (stepManager != null) {
            stepManager.sensorManager.unregisterListener(stepManager.sensorListener);
            stepManager = null;
        }
    }
}
