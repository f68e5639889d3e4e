/*
 * One stored sensor reading: its sensor type and time.
 */
package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SensorRecordEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String sensorType;
    public long timestamp;
}
