/*
 * Stand-in for the server's response envelope (the server can't be had here): error code and
 * message.
 */
package com.calverex.smart.android.network.http;

public class BusinessResponse {
    private String errorCode;
    private String errorMsg;

    public BusinessResponse() {
    }

    public BusinessResponse(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
