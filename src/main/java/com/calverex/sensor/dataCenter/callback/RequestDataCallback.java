/*
 * Listener for a sensor data request: batch results with per-SensorType timestamps, received and
 * updated data, failures with code and message, and status changes.
 */
package com.calverex.sensor.dataCenter.callback;

import java.util.HashMap;
import java.util.Map;

import unnamed.SensorType;

public interface RequestDataCallback {

    void onBatchResult(boolean complete, boolean success, Map<SensorType, Long> timestamps);

    void onDataReceived(HashMap data);

    void onDataUpdated(HashMap data);

    void onRequestFailed(SensorType sensorType, int errorCode, String message);

    void onStatusChanged(int status);
}
