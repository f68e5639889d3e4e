/*
 * Push error codes reported to the error stat service.
 */
package com.calverex.smart.pushcenter.error;

public enum PushErrorCodeEnum {
    ERROR_CODE_110028("110028");

    public final String errorCode;

    PushErrorCodeEnum(String errorCode) {
        this.errorCode = errorCode;
    }
}
