/*
 * Contract of the device evaluation service.
 */
package com.calverex.smart.device.evaluation.plug.api;

public interface IDeviceEvaluationService {
}
