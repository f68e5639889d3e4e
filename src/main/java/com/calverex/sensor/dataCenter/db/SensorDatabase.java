/*
 * Room database at schema version 1 over two entity tables; Room generates the concrete class, and
 * all access goes through sensorDao.
 */
package com.calverex.sensor.dataCenter.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.SensorDao;
import unnamed.SensorRecordEntity;

@Database(entities = {SensorEntryListModuleModel.class, SensorRecordEntity.class}, version = 1)
public abstract class SensorDatabase extends RoomDatabase {
    public abstract SensorDao sensorDao();
}
