/*
 * Builds SensorDatabase in memory and checks through sqlite_master that both entity tables exist
 * and that the DAO is handed out.
 */
package com.calverex.sensor.dataCenter.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sensor database opens with its two tables and hands out its DAO. */
@RunWith(RobolectricTestRunner.class)
public class SensorDatabaseTest {
    @Test
    public void opensWithItsTables() {
        // Room rejects queries on the main thread unless allowMainThreadQueries is set, and the
        // test runs there.
        SensorDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SensorDatabase.class)
                .allowMainThreadQueries().build();
        assertNotNull(db.sensorDao());
        // The bound names make the count exact: 2 only if both tables were created.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?) ORDER BY name",
                new Object[]{"SensorEntryListModuleModel", "SensorRecordEntity"})) {
            assertEquals(2, c.getCount());
        }
        db.close();
    }
}
