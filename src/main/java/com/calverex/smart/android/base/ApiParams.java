/*
 * Server request parameters that also carry post data, in the order they were put.
 */
package com.calverex.smart.android.base;

import com.calverex.smart.android.network.ThingApiParams;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiParams extends ThingApiParams {
    private final Map<String, Object> postData = new LinkedHashMap<>();

    public ApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }
}
