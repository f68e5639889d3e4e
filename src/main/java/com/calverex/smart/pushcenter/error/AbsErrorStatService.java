/*
 * Base service contract for reporting an exception with an error code, a message and extra string
 * parameters.
 */
package com.calverex.smart.pushcenter.error;

import java.util.Map;

import unnamed.BaseService;

public abstract class AbsErrorStatService extends BaseService {
    public abstract void statException(String errorCode, String errorMessage, Map<String, String> params);
}
