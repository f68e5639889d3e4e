/*
 * Sensors service contract; it declares no methods of its own.
 */
package com.calverex.smart.sensors.api;

public interface ISensorsService {
}
