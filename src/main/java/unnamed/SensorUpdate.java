/*
 * Sensor data-center value that IThingSensorDataCenter takes or returns; no member is read yet.
 */
package unnamed;

public class SensorUpdate {
}
