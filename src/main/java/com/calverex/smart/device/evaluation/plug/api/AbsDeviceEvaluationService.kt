/*
 * Abstract base that joins BaseService with the IDeviceEvaluationService contract.
 */
package com.calverex.smart.device.evaluation.plug.api

import unnamed.BaseService

public abstract class AbsDeviceEvaluationService : BaseService(), IDeviceEvaluationService
