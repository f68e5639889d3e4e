/*
 * Kind of sensor data that the data center requests and reports per type.
 */
package unnamed;

public enum SensorType {
    TEMPERATURE, HUMIDITY
}
