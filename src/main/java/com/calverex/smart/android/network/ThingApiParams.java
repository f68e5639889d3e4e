/*
 * The parameters of a server request: the api name and version, and whether it needs a session.
 */
package com.calverex.smart.android.network;

public class ThingApiParams {
    private final String apiName;
    private final String apiVersion;
    private boolean sessionRequire;

    public ThingApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }
}
