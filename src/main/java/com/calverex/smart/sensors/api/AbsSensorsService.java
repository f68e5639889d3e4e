/*
 * Joins BaseService to the ISensorsService contract without adding members.
 */
package com.calverex.smart.sensors.api;

import unnamed.BaseService;

public abstract class AbsSensorsService extends BaseService implements ISensorsService {
}
