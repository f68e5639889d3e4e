/*
 * Sensor data store: updates arrive with a status id, and queries over a SensorType and timestamp
 * range may return null.
 */
package com.calverex.sensor.dataCenter.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import unnamed.SensorQueryResult;
import unnamed.SensorType;
import unnamed.SensorUpdate;

public interface IThingSensorDataCenter {
    void handleUpdate(int statusId, SensorUpdate update);

    @Nullable
    SensorQueryResult queryData(SensorType sensorType, long startTimestamp, long endTimestamp, ArrayList filterFields);

    void release();
}
