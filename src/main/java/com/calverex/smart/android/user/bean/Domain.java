/*
 * The server domain of a user: region code and mobile API url.
 */
package com.calverex.smart.android.user.bean;

public class Domain {
    private String regionCode;
    private String mobileApiUrl;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getMobileApiUrl() {
        return mobileApiUrl;
    }

    public void setMobileApiUrl(String mobileApiUrl) {
        this.mobileApiUrl = mobileApiUrl;
    }
}
