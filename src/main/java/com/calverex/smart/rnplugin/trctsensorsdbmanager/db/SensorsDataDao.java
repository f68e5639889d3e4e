/*
 * Room data-access interface for inserting sensor records and reading them back, either all of
 * them or within a time range.
 */
package com.calverex.smart.rnplugin.trctsensorsdbmanager.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;

import unnamed.SensorsDataList;
import unnamed.SensorsDataResult;

@Dao
public interface SensorsDataDao {
    @Insert
    public abstract SensorsDataResult insertAll(ArrayList arrayList);

    @Query
    public abstract SensorsDataList getAll();

    @Query
    public abstract SensorsDataList getByTimeRange(long startTime, long endTime);

    @Query
    public abstract SensorsDataResult getRecords();
}
