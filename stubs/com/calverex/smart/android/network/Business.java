/*
 * Stand-in for the network layer's request client (the server can't be had here). The server is
 * a table of api name to JSON answer; a request answers from it, parsed into the asked type, or
 * fails with API_NOT_FOUND.
 */
package com.calverex.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.HashMap;
import java.util.Map;

public class Business {
    public static final Map<String, String> SERVER = new HashMap<>();

    public <T> void asyncRequest(ThingApiParams params, Class<T> type, ResultListener<T> listener) {
        String api = params.getApiName();
        String answer = SERVER.get(api);
        BusinessResponse response = new BusinessResponse();
        if (answer == null) {
            response.setErrorCode("API_NOT_FOUND");
            response.setErrorMsg("no api " + api);
            listener.onFailure(response, null, api);
            return;
        }
        listener.onSuccess(response, JSON.parseObject(answer, type), api);
    }

    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }
}
