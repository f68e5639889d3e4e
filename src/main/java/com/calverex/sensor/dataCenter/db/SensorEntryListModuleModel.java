/*
 * One stored entry-list module of the sensor data center, by its id.
 */
package com.calverex.sensor.dataCenter.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SensorEntryListModuleModel {
    @PrimaryKey
    @NonNull
    public String id = "";
}
