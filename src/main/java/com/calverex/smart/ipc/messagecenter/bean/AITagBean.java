/*
 * An AI detection tag: its code and icon.
 */
package com.calverex.smart.ipc.messagecenter.bean;

public class AITagBean {
    private final String code;
    private final String iconUrl;

    public AITagBean(String code, String iconUrl) {
        this.code = code;
        this.iconUrl = iconUrl;
    }

    public String getCode() {
        return code;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
