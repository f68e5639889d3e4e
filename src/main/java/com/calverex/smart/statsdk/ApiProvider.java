/*
 * Supplies API requests, server time and a ViewUtils log object.
 */
package com.calverex.smart.statsdk;

import com.calverex.smart.android.network.Business;

import unnamed.ViewUtils;

public interface ApiProvider {
    void requestApi(String apiName, Business.ResultListener resultListener);
    Long getServerTime();
    ViewUtils getLog();
}
