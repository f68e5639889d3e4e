/*
 * Stand-in for the network business base (the server can't be had here); its ResultListener
 * receives a request's result.
 */
package com.calverex.smart.android.network;

import com.calverex.smart.android.network.http.BusinessResponse;

public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }
}
