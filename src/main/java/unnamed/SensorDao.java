/*
 * Access to the sensor database's tables; no query is called yet.
 */
package unnamed;

import androidx.room.Dao;

@Dao
public interface SensorDao {
}
