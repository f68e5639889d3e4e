/*
 * Reports a push exception to the registered error stat service, if any.
 */
package com.calverex.smart.pushcenter.error;

import java.util.Map;

import unnamed.AppContextHolder;

public class PushExceptionStatHelper {
    public static void statException(String errorCode, String errorMessage, Map<String, String> params) {
        AbsErrorStatService service = (AbsErrorStatService) AppContextHolder.findService(AbsErrorStatService.class.getName());
        if (service != null) {
            service.statException(errorCode, errorMessage, params);
        }
    }
}
